/*
 * Keeps a filtered, ordered copy of CRM banners and binds each to a row image loaded with Glide,
 * attaching the banner's action to the whole row. setData replaces the list and redraws every row.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Pages.CardBenefit.models.CrmBanners
import com.mivivik.library.R

/**
 * CRM banners on the loyalty card page: the banner image, ordered by its order field; a tap runs
 * the banner's action.
 */
class CRMBannersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<CrmBanners.CrmBanner> = emptyList()

    /** Banners with status false are left out; null shows nothing. */
    fun setData(banners: List<CrmBanners.CrmBanner>?) {
        // status null counts as shown; a missing order sorts last, so orders 2, null, 1 give 1, 2,
        // null, and equal orders keep their list order.
        data = banners.orEmpty().filter { it.status != false }.sortedBy { it.order ?: Int.MAX_VALUE }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crm_baner, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = data[position]
        val image = ViewCompat.requireViewById<ImageView>(holder.itemView, R.id.crm_banner_imageview)
        image.contentDescription = banner.name
        // The placeholder shows while loading and when the URL is null.
        Glide.with(image).load(banner.imageUrl).placeholder(R.drawable.no_image).into(image)
        // Rows without an action drop any click listener a recycled row still carries.
        if (banner.action != null) ActionBindHelper.create().bind(banner.action, holder.itemView, null)
        else holder.itemView.setOnClickListener(null)
    }

    override fun getItemCount() = data.size
}
