/*
 * Gson reply holding an external order id, notify URL, token and amount, each read from the JSON
 * key named in its annotation.
 */
package com.mivivik.library.Pages.OrdersHistory.models

import com.google.gson.annotations.SerializedName

data class OrderRepayResponse(
    @SerializedName("extOrderId")
    val extOrderId: String,

    @SerializedName("notifyUrl")
    val notifyUrl: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("amount")
    val amount: Double
)
