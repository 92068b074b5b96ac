/*
 * Gson model of one page of the wish list, read by the paged data source, which uses only the
 * positions list.
 */
package com.mivivik.library.Pages.MenuPage.wishlist.model

import com.google.gson.annotations.SerializedName

data class WishListPositionsWithPaging(
    @SerializedName("paging") val paging: Paging,
    @SerializedName("products") val positions: List<Position>
) {
    /**
     * Page counters as the server reports them; the data source tracks its own page key instead of
     * reading these.
     */
    data class Paging(
        @SerializedName("page") val page: Int,
        @SerializedName("pageSize") val pageSize: Int,
        @SerializedName("totalElements") val totalElements: Int,
        @SerializedName("totalPages") val totalPages: Int
    )

    data class Position(
        @SerializedName("availabilityNotification") val availabilityNotification: Boolean,
        @SerializedName("conceptSku") val conceptSku: String?,
        @SerializedName("sku") val sku: String?
    )
}
