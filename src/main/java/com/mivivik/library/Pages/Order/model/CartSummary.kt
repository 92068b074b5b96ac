/*
 * Holds cart totals parsed by Gson, with a custom adapter turning both delivery dates into Long
 * timestamps.
 */
package com.mivivik.library.Pages.Order.model

import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * cartDeliveryCosts is the only var among the JSON fields, so it can be changed after parsing. The
 * two dates are 0L when the constructor is called without them.
 */
data class CartSummary(
    @SerializedName("amountToPay") val amountToPay: Double,
    @SerializedName("cartDeliveryCosts") var cartDeliveryCosts: Double,
    @SerializedName("cartValueAfterDiscounts") val cartValueAfterDiscounts: Double,
    @SerializedName("cartValueFromProducts") val cartValueFromProducts: Double,
    @SerializedName("loyaltyPoints") val loyaltyPoints: Double,
    @SerializedName("taxValue") val taxValue: Double,
    @SerializedName("dsCartWithSeparatePackages") val dsCartWithSeparatePackages: Boolean?,
    @SerializedName("deliveryDateFrom")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    val deliveryDateFrom: Long = 0L,
    @SerializedName("deliveryDateTo")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    val deliveryDateTo: Long = 0L
) {
    /**
     * Gson skips transient fields when reading and writing, so this flag is local state that stays
     * false until set.
     */
    @Transient
    var hasSelectedDeliveryChannel = false
}
