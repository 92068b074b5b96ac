/*
 * Binds each delivery channel to one inflated row showing its address-type title, realization
 * dates and price. The constructor lists are read-only inputs. onBindViewHolder looks up the title
 * in addressTypes, formats the date range through setRealizationTime, and picks free-delivery text
 * or a formatted price. The holder saves the layout's first label text and price colors once, so
 * rebinding a recycled row starts from them again.
 */
package com.mivivik.library.Core.modals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.ToolsKt

class DeliveryChannelAdapter(
  private val deliveryChannels: List<DeliveryChannel>,
  private val addressTypes: List<AddressTypes>?,
  private val deliveryInfo: DeliveryInfoModalData?,
) : RecyclerView.Adapter<DeliveryChannelAdapter.DeliveryChannelViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): DeliveryChannelViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_delivery_type, parent, false)
    return DeliveryChannelViewHolder(view)
  }

  override fun onBindViewHolder(holder: DeliveryChannelViewHolder, position: Int) {
    val channel = deliveryChannels[position]
    // Title is the name of the first address type matching either the channel or pick-up point type
    holder.titleTypeTextView.text = addressTypes?.firstOrNull {
      it.type.equals(
        channel.channelType,
        ignoreCase = true
      ) || it.type.equals(channel.pickUpPointType, ignoreCase = true)
    }?.name ?: "N/A"
    // Prefixes the label saved when the holder was created, not the current text, so a recycled
    // row does not repeat the label.
    holder.realzationTimeTextView.text =
      "${holder.realizationLabel} ${setRealizationTime(channel)}"
    // Only an exact 0.0 counts as free; the -1.0 default goes to the formatted-price branch.
    if (channel.price == 0.0) {
      holder.priceTextView.text = deliveryInfo?.deliveryInformationsModalFree
      holder.priceTextView.setTextColor(
        holder.itemView.resources.getColor(R.color.delivery_modal_free_delivery_color)
      )
    } else {
      holder.priceTextView.text = Tools.asPrice(channel.price)
      // Restores the layout's first colors, since a recycled row may still carry the free-delivery
      // color.
      holder.priceTextView.setTextColor(holder.defaultPriceColors)
    }
  }

  fun setRealizationTime(
    channel: DeliveryChannel,
  ): String = ToolsKt.formatDeliveryDates(
    channel.deliveryDateFrom,
    channel.deliveryDateTo
  )

  override fun getItemCount(): Int {
    return deliveryChannels.size
  }

  class DeliveryChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleTypeTextView: TextView = itemView.findViewById(R.id.item_delivery_channel_title)
    val realzationTimeTextView: TextView =
      itemView.findViewById(R.id.item_delivery_channel_realization_days)
    val priceTextView: TextView = itemView.findViewById(R.id.item_delivery_channel_price)
    val realizationLabel: CharSequence = realzationTimeTextView.text
    val defaultPriceColors = priceTextView.textColors
  }
}
