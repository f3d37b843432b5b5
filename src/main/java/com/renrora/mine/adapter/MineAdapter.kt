/*
 * Fills the grid from MineItem.items(), which is loaded lazily on the first getItemCount or bind
 * call and never changes afterwards. Each cell shows the item title and shows the hot marker only
 * when isHot is set. Tapping a cell calls the item's onClick with the cell's context, or does
 * nothing when onClick is null.
 */
package com.renrora.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrora.mine.bean.MineItem
import com.renrora.mine.databinding.ItemMineBinding
import com.utils.library.ui.adapter.BindingViewHolder

class MineAdapter : RecyclerView.Adapter<BindingViewHolder<ItemMineBinding>>(){
    private val items by lazy { MineItem.items() }
    override fun onBindViewHolder(holder: BindingViewHolder<ItemMineBinding>, position: Int) {
        with(holder){
            with(items[position]){
                // Both branches are assigned because holders are reused, so a cell for a non-hot
                // item would otherwise keep a marker from an earlier binding.
                binding.ivHot.visibility = if (isHot) View.VISIBLE else View.GONE
                binding.root.setOnClickListener {
                    this.onClick?.invoke(binding.root.context)
                }
                binding.tvTitle.text = this.title
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemMineBinding> {
        return BindingViewHolder(ItemMineBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {
       return items.size
    }
}
