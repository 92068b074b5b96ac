/*
 * Gson model carrying two string lists parsed from JSON: materials and specification.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class ProductTypes(
    @SerializedName("materials") val materials: List<String>,
    @SerializedName("specification") val specification: List<String>
) {}
