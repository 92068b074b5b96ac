/*
 * Shows a user's orders as a list, newest first, with each row giving the order number, display
 * date, value and status. Tapping a row opens the details page for that order. submitList refills
 * the shared data list, and getItemCount, getItem and each holder's bind all read rows from that
 * list by position.
 */
package com.mivivik.library.Pages.OrdersHistory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Pages.OrdersHistory.OrderHistoryDetailsPage
import com.mivivik.library.Pages.OrdersHistory.models.UserOrders
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.fonts.SpanUtils

class OrdersHistoryAdapter : RecyclerView.Adapter<OrdersHistoryAdapter.OrderViewHolder>() {

    private companion object {

        @Deprecated("")
        val DIFFER = object : DiffUtil.ItemCallback<UserOrders.Order>() {
            override fun areItemsTheSame(
                oldItem: UserOrders.Order,
                newItem: UserOrders.Order
            ): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(
                oldItem: UserOrders.Order,
                newItem: UserOrders.Order
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
    /**
     * Rows in display order. submitList is the method here that refills it and tells the view.
     */
    val data: ArrayList<UserOrders.Order> = ArrayList()

    fun submitList(data: List<UserOrders.Order>) {
        this.data.clear()
        // The rows are copied, so later changes to the caller's list do not reach the adapter. For
        // example, timestamps 100 and 200 are shown as 200 then 100. Equal timestamps keep their
        // input order, because the sort is stable.
        this.data.addAll(data.sortedByDescending { order -> order.creationDate })

        // Every row is redrawn, since the count and the order of the rows may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_order_history, parent, false)
        )
    }

    fun getItem(position: Int): UserOrders.Order {
        // The position must lie within data, or the lookup throws.
        return data[position]
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ordersHeader = itemView.findViewById<TextView>(R.id.list_item_order_history_l_order_heaer)
        val value = itemView.findViewById<TextView>(R.id.list_item_order_history_value)
        val status = itemView.findViewById<TextView>(R.id.list_item_order_history_status)

        fun bind(position: Int) {
            // Inside apply the Order is the receiver, so value and status mean the order's fields.
            // The holder's views are reached through this@OrderViewHolder.
            getItem(position).apply {
                // Builds a header of the form order_no text, a space, the id in bold, a space,
                // then the day text followed by displayDate.
                SpanUtils
                    .on(ordersHeader)
                    .normalText(R.string.order_no).space()
                    .boldText(orderId).space()
                    .normalText(R.string.day).normalText(displayDate)
                    .done()

                this@OrderViewHolder.value.text = Tools.asPrice(value)
                this@OrderViewHolder.status.text = status.status

                // A new listener is set on every bind, so a recycled row opens the order it now
                // shows. An orderId that is not numeric makes toLong throw when the row is tapped.
                itemView.setOnClickListener {
                    NavigationRequest
                        .toPage(OrderHistoryDetailsPage.newInstance(orderId.toLong()))
                        .go()
                }
            }
        }
    }
}
