/*
 * Holds a related product's sku and image URL, with color defaulting to an empty string.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class RelatedProduct(
    @SerializedName("sku") val sku: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("color") val color: String? = ""
)
