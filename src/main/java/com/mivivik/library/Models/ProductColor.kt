/*
 * Gson model of a product colour: an id, a list of hex colour strings and an image URL.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class ProductColor(
        @SerializedName("id") val id: String,
        @SerializedName("hexColors") val hexColors: List<String>,
        @SerializedName("imageUrl") val imageUrl: String
)
