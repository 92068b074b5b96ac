/*
 * Star ratings for a review. Quality and price are nullable and hold null when their score was 0.
 */
package com.mivivik.library.Modules.MiviVikProduct.reviews.add

import com.google.gson.annotations.SerializedName

data class Ratings(
    @SerializedName("GENERAL") val general: Int,
    @SerializedName("QUALITY") val quality: Int?,
    @SerializedName("PRICE") val price: Int?
)
