/*
 * Request body choosing a pickup point by its numeric pni, with the type preset to PICK_UP_POINT.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class SelectPickupPointRequest(
    @SerializedName("pni")
    val pni: Int,
    @SerializedName("type")
    val type: AddressRequest.Type = AddressRequest.Type.PICK_UP_POINT
)
