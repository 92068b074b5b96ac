/*
 * Gson-parsed breakdown of an order's payment amounts as Doubles, except ewalletAmount, which
 * arrives as a nullable String and so needs converting before any arithmetic.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.google.gson.annotations.SerializedName

data class OrderPayment(
        @SerializedName("bankTransferAmount") val bankTransferAmount: Double,
        @SerializedName("cashOnDeliveryAmount") val cashOnDeliveryAmount: Double,
        @SerializedName("deliveryCostsAmount") val deliveryCostsAmount: Double,
        @SerializedName("ewalletAmount") val ewalletAmount: String?,
        @SerializedName("giftCardAmount") val giftCardAmount: Double
)
