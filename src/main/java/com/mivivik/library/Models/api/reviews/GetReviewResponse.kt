/*
 * Paged review list, where the data JSON array becomes items and paging is inherited from
 * BasePaginatedResponse.
 */
package com.mivivik.library.Models.api.reviews

import com.mivivik.library.Models.api.BasePaginatedResponse
import com.google.gson.annotations.SerializedName

class GetReviewResponse : BasePaginatedResponse() {

    @SerializedName("data")
    val items: List<Review> = emptyList()
}
