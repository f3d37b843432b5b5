/*
 * Second step of the edit dialog: picking a duration replaces the selection with a new row that
 * has the chosen minutes, then switches back to the sport list.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.bratano.sports.databinding.EditSportPopBinding
import com.bratano.sports.db.room.dao.SportTable

class TimeItemClickListener(
    private val binding: EditSportPopBinding,
    private val dialog: EditSportDialog
) : FamiliarRecyclerView.OnItemClickListener {
    override fun onItemClick(familiarRecyclerView: FamiliarRecyclerView?, view: View?, position: Int) {
        val sport = dialog.selectedTable
        // Only icon and name are copied; id and type fall back to 0, so inserting this row lets
        // Room generate a new id.
        dialog.selectedTable = SportTable(icon = sport.icon, name = sport.name, minute = dialog.timeItems[position].minute)
        binding.sportRecyclerView.visibility = View.VISIBLE
        binding.timeRecyclerView.visibility = View.GONE
    }
}
