/*
 * One review as parsed by Gson, holding scores, vote counts, nickname, text, creation date and a
 * verified-purchase flag. The creation date stays a raw string, since no date parsing happens
 * here.
 */
package com.mivivik.library.Models.api.reviews

import com.google.gson.annotations.SerializedName

data class Review(
    @SerializedName("ratings") val ratings: Ratings?,
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("votes") val votes: Votes?,
    @SerializedName("id") val id: Int? = 0,
    @SerializedName("detail") val detail: String? = "",
    @SerializedName("creationDate") val creationDate: String? = "",
    @SerializedName("verifiedPurchase") val verifiedPurchase: Boolean = false
)
