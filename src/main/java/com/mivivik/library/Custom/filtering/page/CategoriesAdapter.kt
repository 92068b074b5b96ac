/*
 * Shows categories in a RecyclerView and diffs each submitted list by category id, then by
 * equality. In a root list, position 0 is a header row whose click calls onRootCategoryClick.
 * Every other row is a child row whose click passes its category to onCategoryClick. A null
 * listener makes clicks do nothing.
 */
package com.mivivik.library.Custom.filtering.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Custom.filtering.page.model.ICategoryNew
import com.mivivik.library.R
import com.mivivik.library.Utility.setVisible

class CategoriesAdapter(
    private val isRoot: Boolean,
    private val listener: CategoriesView.Listener?,
    diffCallback: DiffUtil.ItemCallback<ICategoryNew> = object : DiffUtil.ItemCallback<ICategoryNew>() {
            /**
             * Matching ids mark the same row, so a renamed category animates as a change rather
             * than as a remove plus an insert.
             */
            override fun areItemsTheSame(
                oldItem: ICategoryNew,
                newItem: ICategoryNew
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ICategoryNew,
                newItem: ICategoryNew
            ): Boolean {
                return oldItem == newItem
            }
        }
) : ListAdapter<ICategoryNew, RecyclerView.ViewHolder>(diffCallback) {

    // Only the first row of a root list is a header. With isRoot false, every position, 0
    // included, is CHILD.
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && isRoot -> ROOT
            else -> CHILD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ROOT) {
            RootVh(inflater.inflate(R.layout.item_category_root_new, parent, false))
        } else {
            ChildVh(inflater.inflate(R.layout.item_category_child_new, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Listeners are set again on every bind so that a click uses the item now at this
        // position, not the item a recycled view held before.
        if (holder is RootVh) {
            holder.itemView.findViewById<TextView>(R.id.category_root_name).text = item.name
            holder.itemView.setOnClickListener {
                listener?.onRootCategoryClick()
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.category_child_name).text = item.name
            holder.itemView.findViewById<ImageView>(R.id.category_arrow)
                .setVisible(item.children.isNotEmpty())
            holder.itemView.setOnClickListener {
                listener?.onCategoryClick(item)
            }
            // Child rows are indented only in a root list, where they sit under the header.
            holder.itemView.findViewById<View>(R.id.item_category_child_new_left_indentation)
                .setVisible(isRoot)
        }
    }
}

/**
 * These are view type ids, used only for comparison within this file.
 */
private const val ROOT = 0
private const val CHILD = 1
