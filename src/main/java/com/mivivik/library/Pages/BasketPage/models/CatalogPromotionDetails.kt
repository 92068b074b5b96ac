/*
 * Gson-parsed catalog promotion title, description and loyalty flag; all fields are nullable, so a
 * missing JSON key leaves a field null.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class CatalogPromotionDetails(
    @SerializedName("catalogPromotionDescription")
    val catalogPromotionDescription: String?,
    @SerializedName("catalogPromotionTitle")
    val catalogPromotionTitle: String?,
    @SerializedName("loyaltyPromotion")
    val loyaltyPromotion: Boolean?
)
