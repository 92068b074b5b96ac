package com.mivivik.library.Pages.BasketPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Pages.BasketPage.models.Coupon
import com.mivivik.library.Pages.BasketPage.view.DiscountCodeView
import com.mivivik.library.R

/**
 * Coupons used in the cart, each shown as an added discount code with its tile title and a remove
 * button that asks the interactor to drop it.
 */
class BasketCouponsRecyclerAdapter(private val interactor: Interactor) :
        ListAdapter<Coupon, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Coupon>() {
            override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon) = oldItem == newItem
        }) {

    interface Interactor {
        fun onDeleteCoupon(couponId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_coupon, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coupon = getItem(position)
        val view = holder.itemView as DiscountCodeView
        // setCode swaps the input for the added-code layout once; a recycled row only gets new texts.
        val codeText = view.findViewById<TextView>(R.id.layout_discount_code_added_code)
        if (codeText == null) view.setCode(DiscountCodeView.Code(coupon.code, coupon.id)) else codeText.text = coupon.code
        ViewCompat.requireViewById<TextView>(view, R.id.layout_discount_code_added_header).text = coupon.cartTileTitle
        view.onDeleteDiscountCode = { interactor.onDeleteCoupon(coupon.id) }
    }
}
