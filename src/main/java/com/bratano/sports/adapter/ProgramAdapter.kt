/*
 * Fills a row list with program images, one TextView per image, each showing a drawable above
 * empty text.
 */
package com.bratano.sports.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bratano.sports.R

class ProgramItem(val imgId: Int)

class ProgramAdapter(recyclerView: RecyclerView, hot: Boolean) :
    TextItemAdapter<ProgramItem>({ setCompoundDrawablesWithIntrinsicBounds(0, it.imgId, 0, 0) }) {
    init {
        // The range covers every integer between the two resource IDs, so it yields one item per
        // image only while the IDs in between belong to the program images.
        setNewDatas((R.mipmap.ic_program_1..R.mipmap.ic_program_8).map { ProgramItem(it) })
    }
}
