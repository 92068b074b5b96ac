/*
 * Wraps one VariantX together with the JSON wishlist flag.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class Variant(
    @SerializedName("variant")
    val variant: VariantX,
    @SerializedName("wishlist")
    val wishlist: Boolean
)
