/*
 * Binds a basket list of two row kinds, product rows and promotion header rows, choosing the
 * layout and binder by the item's runtime type. A product row is filled from its data and its
 * promotion flags: image, texts, a struck-through old price, a sale price or an unavailable text,
 * and the visibility of availability, delivery and divider views. Its delete, wish-list and
 * quantity views pass the product to the Interactor, and the whole row opens the product page.
 * Bottom dividers also depend on the row's position against the current itemCount.
 */
package com.mivivik.library.Pages.BasketPage.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.mivivik.library.Pages.BasketPage.BasketViewModel
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.DVH
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.isVisible
import com.mivivik.library.Utility.setVisible
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class BasketProductsRecyclerAdapter(private val interactor: Interactor) : MultiRecyclerAdapter<Any>() {
    /**
     * Callbacks the host implements; the adapter only calls them from click listeners and reads
     * nothing back.
     */
    interface Interactor {
        fun deleteProduct(productSku: String, currentQuantity: Int)
        fun moveToWishList(product: IProductInterface)
        fun changeQuantity(product: IProductInterface, currentQuantity: Int, size: String, mark: String)
    }

    init {
        // Each row type is picked by an is-check on the item, so a Product uses
        // item_basket_product with bindProduct and a PromotionHeader uses
        // item_cart_promotion_header with bindPromotionHeader.
        register({ it is BasketViewModel.Product }, this::bindProduct, ::DVH, R.layout.item_basket_product)
        register({ it is BasketViewModel.PromotionHeader }, this::bindPromotionHeader, ::DVH, R.layout.item_cart_promotion_header)
    }

    /**
     * Every view gets an explicit value or visibility on each call, since recycled holders keep
     * whatever the previous item set.
     */
    private fun bindProduct(vh: DVH, product: BasketViewModel.Product, position: Int) = vh.run {
        // The signature is the current time, so the cache key differs on every bind and Glide
        // loads the image again instead of reusing a cached copy for this URL.
        GlideApp.with(itemView.context)
                .load(product.data.imageUrl)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .placeholder(R.drawable.no_image)
                .into(itemView.findViewById<AppCompatImageView>(R.id.item_basket_image))

        itemView.findViewById<TextView>(R.id.item_basket_product_name).text = product.data.productName
        itemView.findViewById<TextView>(R.id.item_basket_product_color).text = product.data.color
        itemView.findViewById<TextView>(R.id.item_basket_product_size).text = product.data.size
        itemView.findViewById<TextView>(R.id.item_basket_quantity).text = product.data.quantity.toString()
        if (product.data.canDisplayOldPriceForBasket()) {
            // The old price is the suggested retail price when positive, else the regular price;
            // for example, suggestedRetailPrice 0 and price 49.99 give a struck-through 49.99.
            val price: Double = if (product.data.suggestedRetailPrice > 0) product.data.suggestedRetailPrice else product.data.price
            val priceSpannable = SpannableString(Tools.asPrice(price))
            val strikethroughSpan = StrikethroughSpan()
            priceSpannable.setSpan(strikethroughSpan, 0, priceSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            itemView.findViewById<TextView>(R.id.item_basket_product_old_price).setVisible(true)
            itemView.findViewById<TextView>(R.id.item_basket_product_old_price).text = priceSpannable
        } else {
            itemView.findViewById<TextView>(R.id.item_basket_product_old_price).setVisible(false)
        }

        // An unavailable product shows the not-available text in place of a sale price.
        itemView.findViewById<TextView>(R.id.item_basket_product_new_price).text =
            if (product.data.isAvailable()) Tools.asPrice(product.data.salePrice) else itemView.context.getString(R.string.product_not_avaiable)
        UI.visible(itemView.findViewById<LinearLayout>(R.id.item_basket_product_delivery_container), product.data.isAvailable())
        UI.visible(itemView.findViewById<View>(R.id.item_basket_product_promotion_divider_bottom), product.isLastInAnyPromotion)
        UI.visible(itemView.findViewById<View>(R.id.item_basket_product_divider_left), product.isInPromotion)
        UI.visible(itemView.findViewById<View>(R.id.item_basket_product_divider_right), product.isInPromotion)
        // Hidden on the list's last row and on the last product of a promotion; with itemCount 5,
        // position 4 hides it.
        UI.visible(itemView.findViewById<View>(R.id.item_basket_product_divider_bottom), position != itemCount - 1 && !product.isLastInPromotion)
        UI.visible(itemView.findViewById<LinearLayoutCompat>(R.id.item_basket_product_color_label_with_value), product.data.color != null)
        UI.visible(itemView.findViewById<LinearLayoutCompat>(R.id.item_basket_product_size_label_with_value), product.data.size != null)
        // Shown only when both flags are true, while the not-available layout needs one of them to
        // be false, so a null flag with no false one hides both layouts.
        UI.visible(itemView.findViewById<LinearLayoutCompat>(R.id.item_basket_product_available_layout), product.data.isInStock == true && product.data.visible == true)
        itemView.findViewById<FrameLayout>(R.id.item_basket_product_not_available_layout)
            .setVisible(product.data.visible == false || product.data.isInStock == false)
        // This runs after the not-available layout is set and decides the final delivery
        // visibility, overriding the value set from isAvailable above.
        itemView.findViewById<LinearLayout>(R.id.item_basket_product_delivery_container)
            .setVisible(!itemView.findViewById<FrameLayout>(R.id.item_basket_product_not_available_layout).isVisible())
        itemView.findViewById<LinearLayout>(R.id.item_basket_prices_container)
            .setVisible(!itemView.findViewById<FrameLayout>(R.id.item_basket_product_not_available_layout).isVisible())
        // The reduced-quantity notice shows only when stock is below the basket quantity but not
        // zero.
        itemView.findViewById<FrameLayout>(R.id.item_basket_quantity_reduced_to_available_value_layout).setVisible(product.data.isLessOfProductInWarehouse() && !product.data.isProductOutOfWarehouse())

        // Warehouse text needs a known inWarehouse value and a non-dropship product; a dropship
        // product shows the partner name appended. In any other case the text is not set on this
        // bind.
        when {
            product.data.productAvailability?.inWarehouse != null && product.data.dsInfo?.ds == false -> {
                itemView.findViewById<TextView>(R.id.item_basket_product_available_text).text =
                    if (product.data.productAvailability.inWarehouse) itemView.context.getString(R.string.title_product_availability_in_warehouse) else itemView.context.getString(
                        R.string.title_product_availability_not_in_warehouse
                    )
            }
            product.data.dsInfo?.ds == true -> {
                itemView.findViewById<TextView>(R.id.item_basket_product_available_text).text = itemView.context.getString(R.string.basket_title_product_availability_ds) + product.data.dsInfo.dsPartnerName
            }
        }

        // Each listener captures the product of this bind and is replaced on the next bind, so
        // clicks always act on the shown item.
        itemView.findViewById<LinearLayout>(R.id.item_basket_delete).setOnClickListener {
            interactor.deleteProduct(product.data.productSku, product.data.quantity)
        }

        itemView.findViewById<RelativeLayout>(R.id.item_basket_product_add_to_wish_list).setOnClickListener {
            interactor.moveToWishList(product.data)
        }

        itemView.findViewById<LinearLayout>(R.id.item_basket_quantity_view).setOnClickListener {
            // Size and mark come from the view model item, not from the product data.
            interactor.changeQuantity(product, product.data.quantity, product.size, product.mark)
        }

        // Makes the whole row open the product page, with the product's SKU passed as caller_sid.
        ActionBindHelper.create()
                .setWrapData(null, null, product.data)
                .set("caller_sid", product.data.productSku)
                .bind(ActionPageSpecial(SpecialPage.ProductPage), itemView, null)

    }


    private fun bindPromotionHeader(vh: DVH, promotion: BasketViewModel.PromotionHeader, position: Int) {
        vh.itemView.findViewById<AppCompatTextView>(R.id.item_cart_promotion_header_title).text = promotion.name
    }

}
