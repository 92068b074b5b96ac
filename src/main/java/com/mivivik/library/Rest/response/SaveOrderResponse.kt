package com.mivivik.library.Rest.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the (v1) place-order and repay calls: the order's number and id, and the amount still
 * to pay (0 when nothing is due).
 */
data class SaveOrderResponse(
    @SerializedName("number") val number: String?,
    @SerializedName("orderId") val realOrderId: String?,
    @SerializedName("amount") val amount: Double = 0.0
)
