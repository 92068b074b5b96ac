/*
 * One material and its percentage, mapped from short JSON keys to readable property names.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class MaterialComposition(
    @SerializedName("skdn")
    val material: String,
    @SerializedName("udpr")
    val percentage: Float
)
