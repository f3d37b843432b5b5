/*
 * Gives a base RecyclerView adapter that shows each item in one centered TextView and leaves the
 * look to a bind lambda run with the TextView as receiver. Subclasses pass only that lambda.
 * setNewDatas swaps in a whole list, and getItem and the bind step read from that same list.
 */
package com.bratano.sports.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * bind receives the row's TextView as this and the item as its argument, so subclasses can set
 * text or drawables directly.
 */
open class TextItemAdapter<T>(private val bind: TextView.(T) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<T> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setNewDatas(list: List<T>) {
        // The list is replaced as a whole rather than merged, and an empty list leaves zero rows.
        items = list
        // The whole list is refreshed because no diff is computed between the old list and the new
        // one.
        notifyDataSetChanged()
    }

    /**
     * A position outside 0 until items.size throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): T = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            // setPadding works in pixels, so the 24 on each side is not scaled by screen density.
            setPadding(24, 24, 24, 24)
        }) {}

    /**
     * The cast holds because onCreateViewHolder always builds a TextView as itemView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder.itemView as TextView).bind(items[position])
}
