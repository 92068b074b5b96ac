/*
 * Binds ProductResponse elements into the product detail layout. Each bind wires the description,
 * details, material, review and share actions to their header views, passing this product as their
 * data. It then adjusts the row from product fields: header dimming, availability and last-items
 * labels, and strike-through on the old price. The base adapter supplies the layout, element
 * lookup and view lookup through holder.children.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mivivik.library.Actions.ActionShare
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.adapters.bind.BindViewHolder
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Modules.MiviVikProduct.actions.AddReviewAction
import com.mivivik.library.Modules.MiviVikProduct.actions.ShowDescriptionAction
import com.mivivik.library.Modules.MiviVikProduct.actions.ShowDetailsAction
import com.mivivik.library.Modules.MiviVikProduct.actions.ShowMaterialAction
import com.mivivik.library.Modules.MiviVikProduct.model.ProductAvailability
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.R
import com.mivivik.library.Rest.RestEx2
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.core.IM

class MivivikProductAdapter : com.mivivik.library.Core.adapters.bind.BindAdapterBase() {

    class ViewHolder(view: View) : BindViewHolder(view)

    /**
     * Each load passes the current time as its Glide signature, so the cache never matches and the
     * image is fetched again on every bind.
     */
    public override fun loadImage(iw: ImageView, url: String) {
        GlideApp.with(IM.context()).load(RestEx2.makeUrl(url))
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .placeholder(R.drawable.no_image).dontAnimate()
                .error(R.drawable.no_image)
                .into(iw)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BindViewHolder {
        // The same layout is inflated for every viewType.
        val holder = ViewHolder(inflate(layout, parent, false))
        com.mivivik.library.Core.adapters.bind.BindAdapterBase.searchForViews(holder.view, holder)
        return holder
    }

    override fun onBindViewHolder(holder: BindViewHolder, position: Int) {
        // Base binding runs first; the cast below assumes every element is a ProductResponse.
        super.onBindViewHolder(holder, position)
        val product = getElement(position) as ProductResponse
        // Every action receives the module, the fragment and this product, plus an action_source
        // of product.
        ActionBindHelper.create()
                .withHolder(holder)
                .setWrapData(module, fragment.get(), product)
                .set("action_source", "product")
                .bind(ShowDescriptionAction(), R.id.l_desc_header, null)
                .bind(ShowDetailsAction(), R.id.l_specification_header, null)
                .bind(ShowMaterialAction(), R.id.l_mip_header, null)
                .bind(AddReviewAction(), R.id.l_add_review, null)
                .bind(ActionShare(ActionShare.ShareType.PRODUCT), R.id.l_share, null)
        if (holder.checkAllExist(R.id.l_add_to_cart)) {
            holder.children[R.id.l_add_to_cart].visibility = View.GONE
        }
        holder.visible(true, R.id.l_add_to_cart)
        // A header whose content is empty is dimmed to half opacity rather than hidden.
        if (Util.nullOrEmpty(product.description)) {
            holder.children[R.id.l_desc_header].alpha = 0.5f
        }
        if (product.getAttributes().size == 0) {
            holder.children[R.id.l_specification_header].alpha = 0.5f
        }
        // The material header is dimmed by the same attribute-count check as the specification
        // header.
        if (product.getAttributes().size == 0) {
            holder.children[R.id.l_mip_header].alpha = 0.5f
        }
        val productAvailability = product.productAvailability
        val availabilityContent = holder.children[R.id.l_availability_content] as TextView
        val lastItems = holder.children[R.id.l_last_items] as TextView
        val lastItemsWithSizes = holder.children[R.id.l_last_items_with_sizes] as TextView
        // Availability arrives as text and is parsed to an integer: "3" gives 3, while a
        // non-numeric value makes toInt throw and yields null.
        val availabilityInDays = try {
            productAvailability?.availability?.toInt()
        } catch (e: Exception) {
            null
        }
        // The availability block shows only when availability parses, inWarehouse is present, the
        // time unit is DAYS and the product is available.
        var visibility = productAvailability != null &&
                availabilityInDays != null && productAvailability.inWarehouse != null
                && productAvailability.timeUnit == ProductAvailability.TimeUnit.DAYS
                && product.isAvailable()

        UI.visible(availabilityContent, visibility)

        // Products without variants toggle the plain last-items label, and products with variants
        // toggle the label with sizes. Either label shows only when lastItems is set and isDs is
        // false.
        if(visibility){

            if (Util.nullOrEmpty(product.variants)) {
                UI.visible(lastItems, productAvailability != null &&
                        productAvailability.lastItems && !product.isDs())
            } else {
                UI.visible(lastItemsWithSizes, productAvailability != null &&
                        productAvailability.lastItems && !product.isDs())
            }
        }
        val price = holder.children[R.id.l_safe_money] as TextView
        val priceNew = holder.children[R.id.l_price] as TextView
        val priceRetail = holder.children[R.id.l_price_old] as TextView
        // With promo prices visible, the old price is struck through when both prices are positive
        // (price 80, retail 100) and the strike-through is removed otherwise. With promo prices
        // not visible, the paint flags are left as they are.
        if (CmsConfigurationRepository.getInstance().getPromoPricesVisibility()) {
            if (product.price > 0 && product.retailPrice > 0) {
                priceRetail.paintFlags = priceRetail.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                priceRetail.paintFlags = priceRetail.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }
        // The old price shows for any available product with a positive retail price, whatever the
        // promo setting.
        UI.visible(priceRetail, product.isAvailable() && product.retailPrice > 0)
    }
}
