package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

/**
 * appKey names the bank application the user chose among the BLIK alternatives.
 */
data class BlikData(
    @SerializedName("aliasValue") val aliasValue: String?,
    @SerializedName("appKey") val appKey: String?
)
