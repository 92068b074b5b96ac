/*
 * Counts of yes and no votes on a review, each defaulting to 0.
 */
package com.mivivik.library.Models.api.reviews

import com.google.gson.annotations.SerializedName

data class Votes(
    @SerializedName("no") val no: Int? = 0,
    @SerializedName("yes") val yes: Int? = 0
)
