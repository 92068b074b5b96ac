/*
 * Describes one order position read from JSON by Gson, with each property bound through
 * @SerializedName to a key of the same name. The two nested classes carry cart and catalog
 * promotion text. At the top level only the two promotion references are nullable, so a line may
 * have either promotion, both or neither.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

/**
 * Obiekt pozycji zamówienia
 */
data class OrderLine(
    @SerializedName("auxiliaryBundleIdentifier") val auxiliaryBundleIdentifier: Int,
    @SerializedName("availability") val availability: Int,
    @SerializedName("cartPromotionDetails") val cartPromotionDetails: CartPromotionDetails?,
    @SerializedName("catalogPromotionDetails") val catalogPromotionDetails: CatalogPromotionDetails?,
    @SerializedName("categoryIds") val categoryIds: List<String>,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("inStock") val inStock: Boolean,
    @SerializedName("initialAddDateTime") val initialAddDateTime: String,
    @SerializedName("nettoPrice") val nettoPrice: Double,
    @SerializedName("orderLineId") val orderLineId: Long,
    @SerializedName("oversize") val oversize: Boolean,
    @SerializedName("price") val price: Double,
    @SerializedName("productName") val productName: String,
    @SerializedName("productSku") val productSku: String,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("salePrice") val salePrice: Double,
    @SerializedName("suggestedRetailPrice") val suggestedRetailPrice: Double,
    @SerializedName("visibility") val visibility: Boolean
) {
    /**
     * Both strings are nullable, so a present cart promotion may still lack a title or a
     * description.
     */
    data class CartPromotionDetails(
        @SerializedName("cartPromotionDescription") val cartPromotionDescription: String?,
        @SerializedName("cartPromotionTitle") val cartPromotionTitle: String?,
    )

    /**
     * Unlike the cart variant, title and description are declared non-null, and loyaltyPromotion
     * marks the catalog promotion as a loyalty one.
     */
    data class CatalogPromotionDetails(
        @SerializedName("catalogPromotionDescription") val catalogPromotionDescription: String,
        @SerializedName("catalogPromotionTitle") val catalogPromotionTitle: String,
        @SerializedName("loyaltyPromotion") val loyaltyPromotion: Boolean,
    )
}
