/*
 * Lists a product's size variants. Each row shows the size, any stock labels, and a mark on the
 * variant whose SKU matches the product being displayed. A tap passes the chosen Variant to the
 * optional callback.
 */
package com.mivivik.library.Custom.filtering.page.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Modules.MiviVikProduct.model.Variant
import com.mivivik.library.R

class SizeChooserAdapter(
    val elements: List<Variant>,
    private val detailedProductElement: ProductResponse,
    private var onClick: ((variant: Variant) -> Unit)?,
) : RecyclerView.Adapter<SizeChooserAdapter.SizeChooserViewHolder>() {

    /**
     * Set during binding to the row whose SKU matches the product, so it stays 0 until that row
     * has been bound.
     */
    var selectedVariantIndex = 0

    inner class SizeChooserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sizeVariant = view.findViewById<TextView>(R.id.l_size)
        val lastItemText = view.findViewById<TextView>(R.id.l_last_item_size)
        val notAvailableText = view.findViewById<TextView>(R.id.l_not_available_size)
        val sizeSelected = view.findViewById<ImageView>(R.id.l_size_selected)

        init {
            // adapterPosition picks the variant at the row's current place; when onClick is null,
            // taps do nothing.
            view.setOnClickListener {
                onClick?.invoke(
                    elements[adapterPosition]
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeChooserViewHolder {
        return SizeChooserViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.template_size_detail, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SizeChooserViewHolder, position: Int) {
        val e = elements[position]
        holder.sizeVariant.text = e.variant.size

        // Only an explicit false counts as out of stock; null is treated as available.
        if (e.variant.inStock != true && e.variant.inStock != null) {
            holder.sizeVariant.setTextColor(Color.parseColor("#999999"))
            holder.notAvailableText.visibility = View.VISIBLE
            holder.lastItemText.visibility = View.GONE
        }
        else {
            holder.notAvailableText.visibility = View.GONE
            holder.lastItemText.visibility = View.GONE
        }

        // The mark is decided by SKU rather than by taps, so tapping a row alone does not move it.
        if (e.variant.productSku == detailedProductElement.productSku) {
            selectedVariantIndex = position
            holder.sizeSelected.visibility = View.VISIBLE
        }
        else {
            holder.sizeSelected.visibility = View.GONE
        }

        // This runs after the stock check, so a last-items variant shows that label even when it
        // is out of stock.
        if (e.variant.lastItems == true) {
            holder.lastItemText.visibility = View.VISIBLE
        }
        else {
            holder.lastItemText.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = elements.size

}
