/*
 * Pages SportTable rows into CheckBox views, with DiffUtil matching rows by id and comparing their
 * contents by equality. A single editMode flag changes only how every row is drawn. toggleEditMode
 * flips the flag and rebinds all rows. Each row's checked state comes from the item's type and is
 * not changed by touch, because the CheckBox is built neither clickable nor focusable.
 */
package com.bratano.sports.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratano.sports.db.room.dao.SportTable

class SportListAdapter(recyclerView: RecyclerView) : PagingDataAdapter<SportTable, RecyclerView.ViewHolder>(Diff) {
    /**
     * Starts false; read through isEditMode and changed only by toggleEditMode.
     */
    private var editMode = false

    fun isEditMode() = editMode

    @SuppressLint("NotifyDataSetChanged")
    fun toggleEditMode() {
        editMode = !editMode
        // Every visible row must be rebound because the alpha in onBindViewHolder depends on
        // editMode.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Turning off clicks and focus keeps a tap from toggling the box, so isChecked always
            // mirrors item.type.
            isClickable = false
            isFocusable = false
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paging returns null for placeholders that have not loaded yet; the holder then keeps
        // whatever it showed before.
        val item = getItem(position) ?: return
        (holder.itemView as CheckBox).apply {
            text = "${item.name} ${item.minute}"
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
            // Only type 1 shows as checked; any other value shows as unchecked.
            isChecked = item.type == 1
            // Edit mode dims each row to 60% opacity, and normal mode restores full opacity.
            alpha = if (editMode) 0.6f else 1f
        }
    }

    private object Diff : DiffUtil.ItemCallback<SportTable>() {
        /**
         * Rows with the same id are treated as the same item, so an edit to one row is animated as
         * a change to that row, not as a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: SportTable, newItem: SportTable) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SportTable, newItem: SportTable) = oldItem == newItem
    }
}
