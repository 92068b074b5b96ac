/*
 * Gson-mapped delivery option whose date strings are converted to timestamps by an adapter and
 * shown as one row by DeliveryChannelAdapter.
 */
package com.mivivik.library.Core.modals

import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class DeliveryChannel(
  @SerializedName("channelType")
  val channelType: String? = null,
  @SerializedName("pickUpPointType")
  val pickUpPointType: String? = null,
  @SerializedName("deliveryDateFrom")
  @JsonAdapter(DateStringToTimestampAdapter::class)
  val deliveryDateFrom: Long = 0L,
  @SerializedName("deliveryDateTo")
  @JsonAdapter(DateStringToTimestampAdapter::class)
  val deliveryDateTo: Long = 0L,
  @SerializedName("price")
  val price: Double = -1.0,
  @SerializedName("active")
  val active: Boolean? = null,
  @SerializedName("orderNo")
  val orderNo: Int? = null,
)
