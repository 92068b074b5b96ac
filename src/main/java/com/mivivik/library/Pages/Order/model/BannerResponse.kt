package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

/**
 * The survey banner of the /configuration document.
 */
data class BannerResponse(@SerializedName("banner") val banner: Banner?) {
    data class Banner(
        @SerializedName("image") val image: String,
        @SerializedName("surveyUrl") val surveyUrl: String
    )
}
