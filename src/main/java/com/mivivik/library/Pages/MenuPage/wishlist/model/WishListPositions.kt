/*
 * Gson model of a wish-list response without paging, where each position has an optional SKU, an
 * optional concept SKU and an availability-notification flag.
 */
package com.mivivik.library.Pages.MenuPage.wishlist.model

import com.google.gson.annotations.SerializedName

data class WishListPositions(
    @SerializedName("products") val positions: List<Position>
) {
    data class Position(
        @SerializedName("availabilityNotification") val availabilityNotification: Boolean,
        @SerializedName("conceptSku") val conceptSku: String?,
        @SerializedName("sku") val sku: String?
    )
}
