/*
 * Request body for adding a review. Gson maps each property to the JSON key named in its
 * annotation.
 */
package com.mivivik.library.Modules.MiviVikProduct.reviews.add

import com.google.gson.annotations.SerializedName

data class AddReviewRequest(
    @SerializedName("city") val city: String,
    @SerializedName("detail") val detail: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("ratings") val ratings: Ratings,
    @SerializedName("sku") val sku: String
)
