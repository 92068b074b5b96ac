/*
 * Pairs a document number, read from "documentNumber" into the field document, with its uuid.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.google.gson.annotations.SerializedName

data class Document(
        @SerializedName("documentNumber") val document: String,
        @SerializedName("uuid") val uuid: String
)
