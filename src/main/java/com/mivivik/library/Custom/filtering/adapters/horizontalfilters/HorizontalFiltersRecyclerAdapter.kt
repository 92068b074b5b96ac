/*
 * Binds HorizontalFilter items to chip rows in a RecyclerView and forwards taps to the Interactor.
 * As a ListAdapter, it diffs each submitted list off the main thread. Items match by filterId, and
 * a bound row is redrawn only when equals reports different contents.
 */
package com.mivivik.library.Custom.filtering.adapters.horizontalfilters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.R
import com.mivivik.library.Utility.setVisible

/** The row of filter chips above a product grid: each shows its label and chosen value; a tap opens it. */
class HorizontalFiltersRecyclerAdapter(
    private val interactor: Interactor
) : ListAdapter<HorizontalFilter, HorizontalFiltersRecyclerAdapter.Holder>(object : DiffUtil.ItemCallback<HorizontalFilter>() {
    override fun areItemsTheSame(oldItem: HorizontalFilter, newItem: HorizontalFilter) = oldItem.filterId == newItem.filterId
    override fun areContentsTheSame(oldItem: HorizontalFilter, newItem: HorizontalFilter) = oldItem == newItem
}) {

    interface Interactor {
        fun onFilterClick(filter: HorizontalFilter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val filter = getItem(position)
        holder.label.text = filter.label
        // One chosen value is shown by name; several (value is then null) by their count.
        holder.value.text = filter.value ?: filter.valuesCount.toString()
        // The value text is hidden when nothing is chosen, so a count of 0 never shows.
        holder.value.setVisible(filter.valuesCount > 0)
        // The listener captures this row's filter, so it is set again on every bind as holders are
        // reused.
        holder.itemView.setOnClickListener { interactor.onFilterClick(filter) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = ViewCompat.requireViewById(itemView, R.id.item_horizontal_filter_label)
        val value: TextView = ViewCompat.requireViewById(itemView, R.id.item_horizontal_filter_value)
    }
}
