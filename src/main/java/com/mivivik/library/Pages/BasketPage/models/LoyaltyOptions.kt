package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

/** Loyalty cards the customer can attach to the old-API cart, and the one attached. */
data class LoyaltyOptions(
        @SerializedName("cards") val cards: List<String>? = null,
        @SerializedName("selected_card") val selectedCard: String? = null
)
