/*
 * Gson model of an order's status: a cancellable flag plus two status strings read from JSON.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("cancellable")
    val cancellable: Boolean,
    @SerializedName("portalStatus")
    val portalStatus: String,
    @SerializedName("smykStatus")
    val smykStatus: String
)
