/*
 * Shows each sport as a plain TextView row with its name as text and its icon drawn above the
 * text.
 */
package com.bratano.sports.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bratano.sports.db.room.dao.SportTable

class EditSportAdapter(recyclerView: RecyclerView) : TextItemAdapter<SportTable>({
    text = it.name
    setCompoundDrawablesWithIntrinsicBounds(0, it.icon, 0, 0)
})
