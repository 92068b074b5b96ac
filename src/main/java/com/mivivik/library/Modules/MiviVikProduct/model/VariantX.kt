/*
 * Holds one variant's color, SKU and size as Gson reads them, with optional stock flags.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class VariantX(
    @SerializedName("color")
    val color: String,
    @SerializedName("productSku")
    val productSku: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("lastItems")
    val lastItems: Boolean?,
    @SerializedName("inStock")
    val inStock: Boolean?,
) {
    /**
     * Parses size as a float, and falls back to 0 if it fails: "42.5" gives 42.5F, and "M" gives
     * 0F.
     */
    fun getSizeAsFloat(): Float {
        return runCatching { size.toFloatOrNull() }.getOrNull() ?: 0F
    }

    fun getVariantTextForAnalitycs(): String {
        return size
    }
}
