/*
 * Binds store entries into rows that reuse the delivery-address item layout. Each row shows the
 * name, the address and an opening-hours block, with a blank string when name or address is null.
 * The block joins each entry's days and hours with a tab. Views are looked up on every bind
 * because VH caches no children.
 */
package com.mivivik.library.Pages.ShopList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.R
import com.inverce.mod.integrations.support.recycler.RecyclerAdapter

class ShopListPageNewAdapter : RecyclerAdapter<StoresResponse.Store, VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_delivery_address, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, store: StoresResponse.Store, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.item_order_delivery_address_line_1).text = store.name ?: ""
        holder.itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_2).text = store.address ?: ""
        val openingHourBuilder = StringBuilder()
        store.openingHours.forEachIndexed { index, openingHoursResponse ->
            openingHourBuilder.append(openingHoursResponse.days).append('\t').append(openingHoursResponse.hours)
            // The line break goes only between entries, so two entries give "days\thours", a
            // break, then "days\thours", with no trailing break.
            if(index < (store.openingHours.size - 1)){
                openingHourBuilder.append(System.lineSeparator())
            }
        }
        holder.itemView.findViewById<TextView>(R.id.item_order_delivery_address_line_3).text = openingHourBuilder.toString()
        holder.itemView.findViewById<TextView>(R.id.item_order_delivery_address_distance).text = store.distanceInMeters
        // The distance text is still set, but its wrapper is always hidden on bind.
        holder.itemView.findViewById<LinearLayout>(R.id.item_order_delivery_address_distance_wrapper).visibility = View.GONE
    }


}
