/*
 * Shows each WalletResponse as its coin amount with a dollar sign in front, and marks one row as
 * selected with a light gray background.
 */
package com.bratano.sports.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmera.clibrary.net.model.response.WalletResponse

class WalletAdapter(recyclerView: RecyclerView) : TextItemAdapter<WalletResponse>({ text = "$${it.coins}" }) {
    // -1 means no row is selected, because no position is negative.
    private var selected = -1

    @SuppressLint("NotifyDataSetChanged")
    fun select(itemView: View, position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The superclass sets the text first; the background is then set on every bind so that a
        // recycled view never keeps the highlight of an earlier row.
        super.onBindViewHolder(holder, position)
        holder.itemView.setBackgroundColor(if (position == selected) Color.LTGRAY else Color.TRANSPARENT)
    }
}
