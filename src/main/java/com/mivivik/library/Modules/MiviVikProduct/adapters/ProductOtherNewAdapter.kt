/*
 * Lists products as tiles showing an image, a title, the current price and a struck-through retail
 * price. Each bind looks the views up again by id, because the holder keeps no references. Each
 * bind also attaches an action to the whole tile that opens the product page for that product.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.MiviVikProduct.model.Product
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.core.IM

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class ProductOtherNewAdapter(private val data: List<Product>) : RecyclerView.Adapter<ProductOtherNewAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_variant, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val product = data[position]
        // Using the current time as the signature gives each bind a new cache key, so Glide
        // reloads the image instead of reusing a cached copy.
        GlideApp.with(IM.context()).load(product.image).signature(ObjectKey(System.currentTimeMillis().toString())).placeholder(R.drawable.no_image).error(R.drawable.no_image).dontAnimate().into(holder.itemView.findViewById<View>(R.id.list_item_product_variant_image) as ImageView)

        val title = product.title
        (holder.itemView.findViewById<View>(R.id.list_item_product_variant_title) as TextView).text = title

        // A comma separator with pattern "0.00" always gives two decimals, so 12.5 prints as
        // "12,50" and 0.3 as "0,30".
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        val formatter = DecimalFormat("0.00", symbols)
        (holder.itemView.findViewById<View>(R.id.list_item_product_variant_price) as TextView).text = formatter.format(product.price)

        val retailPrice = holder.itemView.findViewById<View>(R.id.list_item_product_variant_retail_price) as TextView
        retailPrice.text = formatter.format(product.retailPrice)
        // Assigning paintFlags replaces any other flags the view had rather than adding the
        // strike-through.
        retailPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // The product is wrapped as the action's data, so a tap on the tile opens the product page
        // for that product.
        ActionBindHelper.create().setWrapData(null, null, product).bind((ActionPageSpecial(SpecialPage.ProductPage)), holder.itemView, null)
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)
}
