/*
 * Holds the addressId string that Gson reads from a JSON response.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class  NewAddressResponse(
        @SerializedName("addressId")
        val addressId: String
)
