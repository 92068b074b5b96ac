package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

/**
 * A guest's repay: the guest is known by the e-mail the order was placed with.
 */
class CreateOrderGuestRequest(
    @SerializedName("customerEmail") val customerEmail: String,
    @SerializedName("orderId") val orderId: String,
    request: CreateOrderRequest
) : CreateOrderRequest(request.payMethods)
