/*
 * Gson model of a loyalty card; the JSON key cardNumber is read into the property number.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class LoyaltyCard(
        @SerializedName("cardNumber")
        val number: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("isPrimary")
        val isPrimary: Boolean
)
