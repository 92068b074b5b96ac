/*
 * Shows the filter page's menu rows in a ListAdapter. DiffUtil compares each new list with the
 * shown one by id, and onBindViewHolder paints a row's name and its selected-values marker. A tap
 * hands the row's item to the FiltersInteractor.
 */
package com.mivivik.library.Custom.filtering.page.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Custom.filtering.model.FiltersInteractor
import com.mivivik.library.Custom.filtering.page.ItemMenu
import com.mivivik.library.R
import com.mivivik.library.Utility.setVisible

/** The menu of the filter page: categories and one row per filter key; a tap opens that menu's values. */
class FilterMenuRecyclerAdapter(
    private val filtersInteractor: FiltersInteractor
) : ListAdapter<ItemMenu, FilterMenuRecyclerAdapter.Holder>(object : DiffUtil.ItemCallback<ItemMenu>() {
    /**
     * Rows with the same id count as one row, so a changed row is rebound in place; contents
     * compare by equals, so any difference in the item rebinds it.
     */
    override fun areItemsTheSame(oldItem: ItemMenu, newItem: ItemMenu) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ItemMenu, newItem: ItemMenu) = oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.view_filter_menu_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.name.setTextColor(ContextCompat.getColor(holder.itemView.context,
            if (item.selected) R.color.base_blue else R.color.l_black_text))
        holder.selectedValues.setVisible(item.hasSelectedValues)
        // The listener captures the item bound here, so a tap reports the row's value from its
        // latest bind.
        holder.itemView.setOnClickListener { filtersInteractor.onItemSelected(item) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.view_filter_menu_item_name)
        val selectedValues: View = ViewCompat.requireViewById(itemView, R.id.view_filter_menu_item_selected_values)
    }
}
