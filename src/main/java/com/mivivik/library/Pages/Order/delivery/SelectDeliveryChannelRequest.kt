/*
 * Request body with one field, which Gson writes under the key deliveryChannelType. The channel
 * type may be null, which default Gson settings leave out of the output.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.google.gson.annotations.SerializedName

data class SelectDeliveryChannelRequest(@SerializedName("deliveryChannelType") val channelType: DeliveryAndPayment.DeliveryChannel.ChannelType?)
