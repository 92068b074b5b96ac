/*
 * Review scores for the JSON keys QUALITY, PRICE and GENERAL, each nullable and defaulting to 0.0.
 */
package com.mivivik.library.Models.api.reviews

import com.google.gson.annotations.SerializedName

data class Ratings(
    @SerializedName("QUALITY") val quality: Double? = 0.0,
    @SerializedName("PRICE") val price: Double? = 0.0,
    @SerializedName("GENERAL") val general: Double? = 0.0
)
