/*
 * Describes a price per unit as Gson reads it from JSON; unit, price and currency may each be
 * null.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class UnitPrice(
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("unitCount")
    val unitCount: Int? = null,
    @SerializedName("currency")
    val currency: String?
)
