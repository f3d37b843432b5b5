/*
 * First step of the edit dialog: picking a sport stores that row as the selection and swaps the
 * sport list for the time list. The position must be within sportItems.
 */
package com.bratano.sports.widget.dialog

import android.view.View
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.bratano.sports.databinding.EditSportPopBinding

class SportItemClickListener(
    private val binding: EditSportPopBinding,
    private val dialog: EditSportDialog
) : FamiliarRecyclerView.OnItemClickListener {
    override fun onItemClick(familiarRecyclerView: FamiliarRecyclerView?, view: View?, position: Int) {
        dialog.selectedTable = dialog.sportItems[position]
        binding.sportRecyclerView.visibility = View.GONE
        binding.timeRecyclerView.visibility = View.VISIBLE
    }
}
