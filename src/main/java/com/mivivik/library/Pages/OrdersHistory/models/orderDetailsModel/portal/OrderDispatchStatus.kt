/*
 * Holds two status strings, portalStatus and smykStatus, parsed by Gson from the JSON fields of
 * the same names.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.google.gson.annotations.SerializedName

data class OrderDispatchStatus(
        @SerializedName("portalStatus") val portalStatus: String,
        @SerializedName("smykStatus") val smykStatus: String
)
