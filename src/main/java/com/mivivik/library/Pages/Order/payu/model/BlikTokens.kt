/*
 * A BLIK token entry of the pay methods list: brand image URL, type and value.
 */
package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

data class BlikTokens(
    @SerializedName("brandImageUrl") val brandImageUrl: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
)
