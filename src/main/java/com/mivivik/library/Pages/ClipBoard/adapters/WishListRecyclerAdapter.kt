/*
 * Binds paged wish-list items into compact rows with image, title, prices and an availability
 * label, and makes each row open the product page on tap. Views are reached through Kotlin
 * synthetic properties of item_clipboard_menu. Rows have no buttons and no interactor, so the only
 * action is navigation.
 */
package com.mivivik.library.Pages.ClipBoard.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.Tools
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui

import kotlinx.android.synthetic.main.item_clipboard_menu.view.*

class WishListRecyclerAdapter : PagedListAdapter<ClipboardProductData, WishListRecyclerAdapter.ProductViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by title alone, so two products with the same title are treated as one
         * item across page updates.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClipboardProductData>() {

            override fun areItemsTheSame(oldItem: ClipboardProductData, newItem: ClipboardProductData): Boolean =
                    oldItem.product.title == newItem.product.title


            override fun areContentsTheSame(oldItem: ClipboardProductData, newItem: ClipboardProductData): Boolean =
                    oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clipboard_menu, parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindTo(product: ClipboardProductData?) {
            itemView.apply {
                // The image load runs before the null check, so a placeholder item still loads a
                // null model into the recycled image view. The time-based signature stops Glide
                // from reusing an earlier cached result.
                GlideApp.with(IM.context())
                        .load(product?.product?.imageBig)
                        .signature(ObjectKey(System.currentTimeMillis().toString()))
                        .dontAnimate()
                        .into(l_image)
                product ?: return
                l_title.text = product.product.title
                // A zero price is replaced by the retail price on the item object itself, so later
                // binds see the changed value.
                if (product.product.price == 0.0) product.product.price = product.product.retailPrice
                if (product.product.shouldShowRetailPrice()) {
                    product.product.getRightRetailPrice()?.let { l_price_old.text = Tools.asPrice(it.toDouble()) }
                }
                l_price.text = Tools.asPrice(product.product.price)
                // Strike-through is always applied to the old price. Whether the old price appears
                // depends only on shouldShowRetailPrice, set just below.
                l_price_old.paintFlags = l_price_old.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                Ui.visible(l_price, product.product.isAvailable(), true)
                Ui.visible(l_price_old, product.product.shouldShowRetailPrice(), true)
                Ui.visible(l_inaccessible, !product.product.isAvailable(), true)
                // Tapping the row opens the product page, with the item as wrapped data and its
                // SKU under "caller_sid". The pre-listener reports the selection through
                // Tools.getReporter().
                ActionBindHelper.create().setWrapData(null, null, product).set("caller_sid", product.product.productSku).bind(ActionPageSpecial(SpecialPage.ProductPage), l_root) { w ->
                    w.setPreListener { _, _, _ -> Tools.getReporter().reportProductSelected(product.product, "", product.product.getMark(), "Schowek") }
                }
            }
        }
    }
}
