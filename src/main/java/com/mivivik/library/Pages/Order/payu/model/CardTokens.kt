/*
 * A saved card from the pay methods list. The card number arrives only masked, and the expiry
 * comes as separate month and year strings. `preferred` is nullable, so a missing key stays null.
 */
package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

data class CardTokens(
    @SerializedName("value") val value: String,
    @SerializedName("cardNumberMasked") val cardNumberMasked: String,
    @SerializedName("cardScheme") val cardScheme: String,
    @SerializedName("brandImageUrl") val brandImageUrl: String,
    @SerializedName("cardExpirationMonth") val cardExpirationMonth: String,
    @SerializedName("cardExpirationYear") val cardExpirationYear: String,
    @SerializedName("preferred") val preferred: Boolean?,
    @SerializedName("status") val status: String
)
