package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

/** A promotion applied to the old-API cart and the amount it takes off. */
data class Promotions(
        @SerializedName("name") val name: String? = null,
        @SerializedName("discount") val discount: Double = 0.0
)
