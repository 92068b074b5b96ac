/*
 * A card entry: the number may be null, and the value is a Double amount.
 */
package com.mivivik.library.Pages.Order.model.payment

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("number") val number: String?,
    @SerializedName("value") val value: Double
)
