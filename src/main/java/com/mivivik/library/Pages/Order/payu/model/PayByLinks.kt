/*
 * A pay-by-link entry: bank name, value, brand image URL and status string.
 */
package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

data class PayByLinks(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("brandImageUrl") val brandImageUrl: String,
    @SerializedName("status") val status: String
)
