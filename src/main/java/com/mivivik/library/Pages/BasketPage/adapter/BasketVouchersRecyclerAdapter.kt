/*
 * Binds each voucher into a row showing a checkbox icon for its selected flag, the value and
 * number text, and the expiry date as dd.MM.yyyy. ListAdapter matches old and new lists by id and
 * rebinds a row when equals reports a change. The adapter keeps no selection of its own: a tap
 * reports the id and the current flag to the interactor, and the row shows a new state only once
 * the list holding it changes.
 */
package com.mivivik.library.Pages.BasketPage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Pages.BasketPage.models.Voucher
import com.mivivik.library.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The customer's vouchers in the cart: value, number and expiry date, checked when selected. A tap
 * asks the interactor to toggle the voucher.
 */
class BasketVouchersRecyclerAdapter(private val interactor: Interactor) :
        ListAdapter<Voucher, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Voucher>() {
            /**
             * Same id means the same voucher, so a changed voucher is updated in place rather than
             * removed and inserted.
             */
            override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher) = oldItem == newItem
        }) {

    interface Interactor {
        /**
         * selected is the state at the time of the tap, so the receiver decides what the new state
         * becomes.
         */
        fun onVoucherClick(id: Int, selected: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_discount_list, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val voucher = getItem(position)
        val context = holder.itemView.context
        ViewCompat.requireViewById<TextView>(holder.itemView, R.id.item_discount_list_value).apply {
            text = context.getString(R.string.basket_voucher_value, voucher.value, voucher.number)
            // Start drawable only; the zeros leave the other three sides empty.
            setCompoundDrawablesWithIntrinsicBounds(if (voucher.selected) R.drawable.checkbox_checked else R.drawable.checkbox, 0, 0, 0)
        }
        // expire is in unix seconds
        ViewCompat.requireViewById<TextView>(holder.itemView, R.id.item_discount_list_voucher_time_remaining).text =
                context.getString(R.string.basket_voucher_expire, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(voucher.expire * 1000L)))
        // The row's view selected state follows the same flag as the icon.
        holder.itemView.isSelected = voucher.selected
        // The listener captures the voucher bound here; a rebind replaces it with the new one.
        holder.itemView.setOnClickListener { interactor.onVoucherClick(voucher.id, voucher.selected) }
    }
}
