/*
 * Same shape as OrderDispatchStatus: two raw status strings, portalStatus and smykStatus, parsed
 * by Gson.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.google.gson.annotations.SerializedName

data class OrderStatus(
        @SerializedName("portalStatus") val portalStatus: String,
        @SerializedName("smykStatus") val smykStatus: String
)
