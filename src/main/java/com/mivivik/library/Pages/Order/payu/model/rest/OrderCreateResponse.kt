/*
 * Gson model of an order-creation reply: customer email and order id, plus optional PayU and PayPo
 * response blocks.
 */
package com.mivivik.library.Pages.Order.payu.model.rest

import com.google.gson.annotations.SerializedName

data class OrderCreateResponse(
    @SerializedName("customerEmail")
    val email: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("payUResponse")
    val payUResponse: PayUResponse?,
    @SerializedName("payPoResponse")
    val payPoResponse: PayPoResponse?
)
