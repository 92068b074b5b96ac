/*
 * Holds one store's count of available articles and its sale price, read from JSON through the
 * serialized names.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class NewProductAvailability(
    @SerializedName("storeCode") val storeCode: String? = null,
    @SerializedName("numberOfArticlesAvailable") val numberOfArticlesAvailable: Int = 0,
    @SerializedName("salePrice") val salePrice: Double = 0.0
)
