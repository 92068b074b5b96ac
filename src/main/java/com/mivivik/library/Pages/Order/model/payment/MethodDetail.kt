package com.mivivik.library.Pages.Order.model.payment

import com.google.gson.annotations.SerializedName

/**
 * A payment means assigned to the cart, e.g. method "dgc" (gift card) or "ewallet".
 */
data class MethodDetail(
    @SerializedName("method") val method: String,
    @SerializedName("amount") val amount: Double
)
