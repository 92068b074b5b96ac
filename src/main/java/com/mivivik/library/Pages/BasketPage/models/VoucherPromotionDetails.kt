/*
 * Gson model of a voucher promotion's title and description, both declared non-null.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class VoucherPromotionDetails(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
