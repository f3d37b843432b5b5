package com.bratano.sports.adapter

import androidx.recyclerview.widget.RecyclerView

class ProgramItem(val imgId: Int)

class ProgramAdapter(recyclerView: RecyclerView, hot: Boolean) :
    TextItemAdapter<ProgramItem>({ setCompoundDrawablesWithIntrinsicBounds(0, it.imgId, 0, 0) }) {
    init {
        setNewDatas((2131558480..2131558487).map { ProgramItem(it) })
    }
}
