/*
 * Shows a flat, mixed list of category rows and filter value rows in one RecyclerView. Each row
 * type is chosen from the item's class, a holder for that type is inflated, and binding is passed
 * to the holder through its IBinder interface. Every tap on a row goes to the shared
 * FiltersInteractor. The adapter keeps no selection state beyond the items from the last
 * submitList call, so what appears on screen changes only when a new list is submitted.
 */
package com.mivivik.library.Custom.filtering.page.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Custom.filtering.model.FiltersInteractor
import com.mivivik.library.Custom.filtering.page.ItemCategoryValue
import com.mivivik.library.Custom.filtering.page.ItemFilterValue
import com.mivivik.library.Custom.view.ProductColorView
import com.mivivik.library.R
import com.mivivik.library.Utility.setVisible
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.inverce.mod.integrations.support.annotations.IBinder

class FilterValueRecyclerAdapter(
    private val filtersInteractor: FiltersInteractor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Untyped so that category values and filter values can share one list; only ItemCategoryValue
     * and ItemFilterValue are given a row type.
     */
    private var items: List<Any> = listOf()

    /**
     * The ordinals serve as RecyclerView view type ids, and onCreateViewHolder maps them back by
     * index into values().
     */
    private enum class ITEM {
        CATEGORY,
        CHECKBOX
    }

    /**
     * Replaces the whole list and redraws every row without diffing, so any change costs a full
     * rebind.
     */
    fun submitList(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ItemCategoryValue -> ITEM.CATEGORY.ordinal
            is ItemFilterValue -> ITEM.CHECKBOX.ordinal
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal returned by getItemViewType; for example, 1 maps to CHECKBOX.
        return when (ITEM.values()[viewType]) {
            ITEM.CATEGORY -> CategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_filter_category_item, parent, false)
            )
            ITEM.CHECKBOX -> CheckBoxViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_filter_checkbox_item, parent, false)
            )
        }
    }

    /**
     * Both holders implement IBinder, so the item is passed to the holder's own onBindViewHolder.
     * The cast drops the item type, so this relies on getItemViewType having paired each class
     * with the matching holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Debug trace with a one-based index; for example, position 2 of 10 logs "[3/10]" followed
        // by the item.
        Log.d("colors", "[${position + 1}/$itemCount] ${items[position]}")
        (holder as? IBinder<Any>)?.onBindViewHolder(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Row for one category node. Its indentation grows with item.level, and its icon shows a
     * selected mark when checked or an arrow otherwise.
     */
    private inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IBinder<ItemCategoryValue> {

        override fun onBindViewHolder(item: ItemCategoryValue, position: Int) {
            // Checked rows use base_blue text and other rows use l_black_text, the same rule the
            // filter value rows follow.
            val color = ContextCompat.getColor(
                itemView.context,
                if (item.checked) R.color.base_blue
                else R.color.l_black_text
            )
            itemView.findViewById<TextView>(R.id.view_filter_category_item_subfilter_name)
                .setTextColor(color)
            itemView.findViewById<TextView>(R.id.view_filter_category_item_subfilter_name).text =
                item.name
            itemView.findViewById<TextView>(R.id.view_filter_category_item_subfilter_name)
                .setPadding(Util.calculateIndentationForCategory(item.level), 0, 0, 0)
            itemView.findViewById<TextView>(R.id.view_filter_category_item_count).text =
                item.childrenCount.toString()
            itemView.findViewById<ImageView>(R.id.view_filter_category_item_icon)
                .setImageResource(
                    if (item.checked) R.drawable.category_selected
                    else R.drawable.arrow_down_category
                )
            // The icon is hidden only when the category is neither checked nor has children, for
            // example an unchecked leaf.
            UI.visible(
                itemView.findViewById<ImageView>(R.id.view_filter_category_item_icon),
                item.checked || item.hasChildren
            )
            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener {
                filtersInteractor.onItemSelected(item)
            }
        }

    }

    private inner class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IBinder<ItemFilterValue> {

        override fun onBindViewHolder(item: ItemFilterValue, position: Int) {
            itemView.findViewById<TextView>(R.id.view_filter_checkbox_item_subfilter_name)
                .setText(item.name)
            val color = ContextCompat.getColor(
                itemView.context,
                if (item.checked) R.color.base_blue
                else R.color.l_black_text
            )
            itemView.findViewById<TextView>(R.id.view_filter_checkbox_item_subfilter_name)
                .setTextColor(color)
            itemView.findViewById<TextView>(R.id.view_filter_checkbox_item_count).text =
                item.itemsCount.toString()
            // Only values whose key is "color" show a swatch, and its color and selected state
            // follow the item.
            if (item.key == FILTER_VALUE_COLOR_KEY) {
                itemView.findViewById<ProductColorView>(R.id.view_filter_checkbox_item_product_color_view)
                    .setVisible(true)
                itemView.findViewById<ProductColorView>(R.id.view_filter_checkbox_item_product_color_view)
                    .color = item.color
                itemView.findViewById<ProductColorView>(R.id.view_filter_checkbox_item_product_color_view)
                    .selectColor(item.checked)
            } else {
                itemView.findViewById<ProductColorView>(R.id.view_filter_checkbox_item_product_color_view)
                    .setVisible(false)
            }
            // This is set before the new listener is attached. The listener left from the previous
            // bind can therefore fire here with isPressed false and select the swatch, and the
            // selectColor call below then restores the item's own state.
            itemView.findViewById<AppCompatCheckBox>(R.id.view_filter_checkbox_item_box_image).isChecked =
                item.checked
            itemView.findViewById<ProductColorView>(R.id.view_filter_checkbox_item_product_color_view)
                .selectColor(item.checked)
            // isPressed separates a user tap from a programmatic isChecked change, so only taps
            // reach the interactor. A tap also deselects the swatch until the list is submitted
            // again.
            itemView.findViewById<AppCompatCheckBox>(R.id.view_filter_checkbox_item_box_image)
                .setOnCheckedChangeListener { compoundButton, _ ->
                if (compoundButton.isPressed) {
                    itemView.findViewById<ProductColorView>(R.id.view_filter_checkbox_item_product_color_view)
                        .selectColor(false)
                    filtersInteractor.onItemSelected(item)
                } else {
                    itemView.findViewById<ProductColorView>(R.id.view_filter_checkbox_item_product_color_view)
                        .selectColor(true)
                }
            }
            // Tapping anywhere on the row selects the value, not only tapping the checkbox.
            itemView.setOnClickListener { filtersInteractor.onItemSelected(item) }
        }

    }

    companion object {
        /**
         * Compared with ItemFilterValue.key to decide whether the color swatch is shown.
         */
        const val FILTER_VALUE_COLOR_KEY = "color"
    }
}
