/*
 * Request body choosing an Orlen locker: code is sent as psd, and type defaults to ORLEN_PACZKA.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class SelectOrlenPackstationRequest(
    @SerializedName("psd")
    val code: String,
    @SerializedName("type")
    val type: AddressRequest.Type = AddressRequest.Type.ORLEN_PACZKA
)
