/*
 * Gson response body that holds a single integer count for the cart.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class CartProductsCountResponse(
    @SerializedName("count")
    val count: Int
)
