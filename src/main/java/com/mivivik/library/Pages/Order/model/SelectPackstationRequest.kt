/*
 * Request body choosing a packstation by code, with the type preset to PACKSTATION.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class SelectPackstationRequest(
    @SerializedName("packstationCode")
    val code: String,
    @SerializedName("type")
    val type: AddressRequest.Type = AddressRequest.Type.PACKSTATION,
)
