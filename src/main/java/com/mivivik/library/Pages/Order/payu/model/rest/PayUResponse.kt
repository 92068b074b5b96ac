/*
 * Gson model of the PayU block of an order reply, carrying ids, amount, redirect links, status,
 * error and BLIK data.
 */
package com.mivivik.library.Pages.Order.payu.model.rest

import com.mivivik.library.Pages.Order.payu.Status
import com.google.gson.annotations.SerializedName

data class PayUResponse(
    @SerializedName("extOrderId")
    val extOrderId: String?,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("totalAmount")
    val totalAmount: Int,
    @SerializedName("redirectUri")
    val redirectUri: String?,
    @SerializedName("continueUrl")
    val continueUri: String,
    @SerializedName("status")
    val status: Status?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("blikData")
    val blikData: BlikDataResponse?
)
