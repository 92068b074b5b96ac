/*
 * Range of days read from the JSON keys "from" and "to".
 */
package com.mivivik.library.Pages.Order.model.delivery

import com.google.gson.annotations.SerializedName

data class DeliveryDaysRange(
    @SerializedName("from") val from: Int,
    @SerializedName("to") val to: Int
)
