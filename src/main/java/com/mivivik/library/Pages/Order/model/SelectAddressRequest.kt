/*
 * Request body choosing an address by its type and code.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class SelectAddressRequest(
    @SerializedName("type")
    val type: AddressRequest.Type,
    @SerializedName("code")
    val code: String
)
