/*
 * Gson request body that sends a card number under the key loyaltyCardNumber.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class AddOrSelectCartCardRequest(
    @SerializedName("loyaltyCardNumber")
    val cardNumber: String
)
