/*
 * Gson model of a loyalty address; each of the four parts is nullable, so any key may be missing.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class LoyaltyAddress(
        @SerializedName("city") val city: String?,
        @SerializedName("street") val street: String?,
        @SerializedName("streetNumber") val streetNumber: String?,
        @SerializedName("flatNumber") val flatNumber: String?
)
