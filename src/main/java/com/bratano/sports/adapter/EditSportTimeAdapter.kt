/*
 * Lists sports by their minute value alone, turned into text, one TextView row each.
 */
package com.bratano.sports.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bratano.sports.db.room.dao.SportTable

class EditSportTimeAdapter(recyclerView: RecyclerView) : TextItemAdapter<SportTable>({ text = it.minute.toString() })
