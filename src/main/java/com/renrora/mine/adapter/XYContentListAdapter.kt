/*
 * Shows a list of ContentItem rows, where each row hides its title or content view when that field
 * is null or empty. The adapter owns its own list, which stays empty, with a count of 0, until
 * setItems copies items into it.
 */
package com.renrora.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrora.mine.bean.ContentItem
import com.renrora.mine.databinding.XyContentItemBinding
import com.utils.library.ui.adapter.BindingViewHolder

class XYContentListAdapter : RecyclerView.Adapter<BindingViewHolder<XyContentItemBinding>>() {
    private val items = mutableListOf<ContentItem>()
    override fun onBindViewHolder(holder: BindingViewHolder<XyContentItemBinding>, position: Int) {
        with(holder) {
            with(items[position]) {
                // Visibility is set in both directions because recycled holders may still carry
                // the state of a previous row.
                binding.tvTitle.visibility = if (this.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvContent.visibility = if (this.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The text is assigned even when the view is hidden, so a reused holder never
                // keeps an earlier row's text.
                binding.tvTitle.text = this.title
                binding.tvContent.text = this.content
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<XyContentItemBinding> {
        // Passing the parent with attachToRoot false gives the row its parent's layout parameters
        // while leaving RecyclerView to attach it.
        return BindingViewHolder(
            XyContentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
       return items.size
    }

    /**
     * Copies the elements, so later changes to newItems are not shown; redraws every row with no
     * item animation.
     */
    fun setItems(newItems: List<ContentItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
