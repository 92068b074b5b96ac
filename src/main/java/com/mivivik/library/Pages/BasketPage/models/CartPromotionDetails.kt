/*
 * Gson model that pairs a cart-level promotion's title with its description, both read as strings.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class CartPromotionDetails(
    @SerializedName("cartPromotionDescription")
    val cartPromotionDescription: String,
    @SerializedName("cartPromotionTitle")
    val cartPromotionTitle: String
)
