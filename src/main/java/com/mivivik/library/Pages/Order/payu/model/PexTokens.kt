/*
 * A Pex token entry of the pay methods list: account number, display name, value, pay type and
 * status. `preferred` is the only nullable field.
 */
package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

data class PexTokens(
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("brandImageUrl") val brandImageUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
    @SerializedName("payType") val payType: String,
    @SerializedName("preferred") val preferred: Boolean?,
    @SerializedName("status") val status: String
)
