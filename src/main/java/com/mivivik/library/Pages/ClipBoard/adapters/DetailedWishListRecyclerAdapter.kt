/*
 * Binds paged wish-list items into full rows showing image, title, a new/old price pair,
 * availability, and add-to-basket and remove buttons. PagedListAdapter diffs pages with
 * DIFF_CALLBACK, and onBindViewHolder hands each item to ProductViewHolder.bindTo. bindTo sends
 * button clicks back through the Interactor supplied by the adapter's owner and wires the row to
 * open the product page. Each holder records the new-price view's text size and gravity from the
 * inflated layout once. When a recycled row that was centred and resized is reused for an item
 * with a retail price, bindTo uses those recorded values to restore the defaults.
 */
package com.mivivik.library.Pages.ClipBoard.adapters

import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.Tools
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui

class DetailedWishListRecyclerAdapter(private val interactor: Interactor) : PagedListAdapter<ClipboardProductData, DetailedWishListRecyclerAdapter.ProductViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two rows count as the same item only when both product SKU and concept SKU match, so one
         * product under two concepts shows as two rows. Content equality falls back to
         * ClipboardProductData's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClipboardProductData>() {

            override fun areItemsTheSame(oldItem: ClipboardProductData, newItem: ClipboardProductData): Boolean =
                    oldItem.product.productSku == newItem.product.productSku &&
                            oldItem.conceptSku == newItem.conceptSku


            override fun areContentsTheSame(oldItem: ClipboardProductData, newItem: ClipboardProductData): Boolean =
                    oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_clipboard, parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These are read at creation, before any bind changes the view. textSize is in pixels,
         * which is why the restore uses COMPLEX_UNIT_PX.
         */
        private val defaultNewPriceTextSize = itemView.findViewById<TextView>(R.id.item_clipboard_new_price).textSize
        private val defaultNewPriceGravity = itemView.findViewById<TextView>(R.id.item_clipboard_new_price).gravity

        fun bindTo(product: ClipboardProductData?) {
            // Null items are paged-list placeholders. Returning here leaves the recycled row
            // showing whatever it was last bound to.
            if (product == null) return
            itemView.findViewById<Button>(R.id.item_clipboard_add).setOnClickListener { interactor.onAddToBasketClick(product) }
            itemView.findViewById<Button>(R.id.item_clipboard_delete).setOnClickListener { interactor.onRemoveFromWishListClick(product) }
            // A time-based signature gives every bind a new cache key, so Glide never reuses an
            // earlier cached result for this image.
            GlideApp.with(IM.context())
                    .load(product.product.imageBig)
                    .signature(ObjectKey(System.currentTimeMillis().toString()))
                    .placeholder(R.drawable.no_image)
                    .into(itemView.findViewById<ImageView>(R.id.item_clipboard_image))
            itemView.findViewById<TextView>(R.id.item_clipboard_title).setText(product.product.title)
            // A zero price is replaced on the item object itself. For example, price 0.0 with
            // retailPrice 49.99 displays 49.99, and later binds and diffs see 49.99 as the price.
            if (product.product.price == 0.0) {
                product.product.price = product.product.retailPrice
            }
            itemView.findViewById<TextView>(R.id.item_clipboard_new_price).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.item_clipboard_old_price).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.item_clipboard_new_price).text = Tools.asPrice(product.product.price)
            // With a retail price to show, the new price takes weight 1 beside the old price and
            // gets its default gravity and size back. Otherwise the old price is removed, and the
            // new price spans the full width, centred.
            if (product.product.shouldShowRetailPrice()) {
                if (product.product.shouldShowRetailPrice()) {
                    product.product.getRightRetailPrice()?.let { itemView.findViewById<TextView>(R.id.item_clipboard_old_price).text = Tools.asPrice(it.toDouble()) }
                }
                itemView.findViewById<TextView>(R.id.item_clipboard_new_price).layoutParams = LinearLayout.LayoutParams(0, Screen.dpToPx(25f), 1f)
                itemView.findViewById<TextView>(R.id.item_clipboard_new_price).gravity = defaultNewPriceGravity
                itemView.findViewById<TextView>(R.id.item_clipboard_new_price).setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultNewPriceTextSize)
                itemView.findViewById<TextView>(R.id.item_clipboard_old_price).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.item_clipboard_old_price).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.item_clipboard_new_price).layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Screen.dpToPx(25f))
                itemView.findViewById<TextView>(R.id.item_clipboard_new_price).gravity = Gravity.CENTER
            }
            // Because a recycled view keeps its paint flags, strike-through is set explicitly
            // either way. For example, price 30 with retailPrice 0 clears it, while price 30 with
            // retailPrice 40 sets it.
            if (product.product.price > 0 && product.product.retailPrice > 0) {
                itemView.findViewById<TextView>(R.id.item_clipboard_old_price).paintFlags = itemView.findViewById<TextView>(R.id.item_clipboard_old_price).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            } else {
                itemView.findViewById<TextView>(R.id.item_clipboard_old_price).paintFlags = itemView.findViewById<TextView>(R.id.item_clipboard_old_price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            // The visibility tested here comes from the branch above. Only the centred,
            // single-price layout switches the new price to 15sp.
            if (itemView.findViewById<TextView>(R.id.item_clipboard_old_price).visibility == View.GONE) {
                itemView.findViewById<TextView>(R.id.item_clipboard_new_price).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                itemView.findViewById<TextView>(R.id.item_clipboard_new_price).requestLayout()
            }
            itemView.findViewById<Button>(R.id.item_clipboard_delete).setOnClickListener { interactor.onRemoveFromWishListClick(product) }
            // Unavailable products get the disabled background and a disabled add button. The
            // delete button stays active.
            val drawable = ContextCompat.getDrawable(itemView.context, if (product.product.isAvailable()) R.drawable.blue_rounded_button_background else R.drawable.rounded_disabled_button)
            Tools.setBackground(itemView.findViewById<Button>(R.id.item_clipboard_add), drawable)
            itemView.findViewById<Button>(R.id.item_clipboard_add).isEnabled = product.product.isAvailable()
            // Tapping the root layout opens the product page, with the item as wrapped data and
            // its SKU under "caller_sid". The pre-listener reports the selection through
            // Tools.getReporter().
            ActionBindHelper.create().setWrapData(null, null, product).set("caller_sid", product.product.productSku).bind(ActionPageSpecial(SpecialPage.ProductPage), itemView.findViewById<LinearLayout>(R.id.item_clipboard_root_layout)) { w ->
                w.setPreListener { _, _, _ -> Tools.getReporter().reportProductSelected(product.product, "", product.product.getMark(), "Schowek") }
            }
            // These calls come last and decide the final visibility: an unavailable product hides
            // both prices and shows the not-available label, whatever was set above.
            Ui.visible(itemView.findViewById<TextView>(R.id.item_clipboard_new_price), product.product.isAvailable(), true)
            Ui.visible(itemView.findViewById<TextView>(R.id.item_clipboard_old_price), product.product.isAvailable(), true)
            Ui.visible(itemView.findViewById<TextView>(R.id.item_clipboard_not_available), !product.product.isAvailable(), true)
        }
    }

    /**
     * The adapter's owner implements this interface and receives the bound item. Since bindTo
     * returns early on null, a null item is never passed here.
     */
    interface Interactor {
        fun onAddToBasketClick(product: ClipboardProductData?)
        fun onRemoveFromWishListClick(product: ClipboardProductData?)
    }
}
