/*
 * Gson model of one card listed in a cart, with its description, primary flag and selected flag.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("description") val description: String,
    @SerializedName("isPrimary") val isPrimary: Boolean,
    @SerializedName("selected") val selected: Boolean
)
