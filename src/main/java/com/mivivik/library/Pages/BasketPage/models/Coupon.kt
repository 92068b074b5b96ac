/*
 * Gson model of a basket coupon; id is its only mutable field, so it can change after parsing.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class Coupon(
        @SerializedName("code")
        val code: String,
        @SerializedName("cartTileTitle")
        val cartTileTitle: String,
        @SerializedName("id")
        var id: Int,
        @SerializedName("selected")
        val selected: Boolean
)
