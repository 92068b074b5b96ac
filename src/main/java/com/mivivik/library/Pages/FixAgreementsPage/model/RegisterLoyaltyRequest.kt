/*
 * Gson request body for loyalty registration: personal fields and three consents, with defaults
 * filling the remaining JSON keys.
 */
package com.mivivik.library.Pages.FixAgreementsPage.model

import com.google.gson.annotations.SerializedName

data class RegisterLoyaltyRequest(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("mobile") val phoneNumber: String,
    @SerializedName("zipCode") val zipCode: String,
    @SerializedName("birthDate") val birthDate: String,

    @SerializedName("consentCEmail") val emailAgreement: Boolean,
    @SerializedName("consentCSms") val smsAgreement: Boolean,
    @SerializedName("consentsD") val dAgreement: Boolean,

    @SerializedName("gender") val gender: String = "FEMALE",
    @SerializedName("address") val address: Empty = Empty,
    @SerializedName("children") val children: List<String> = emptyList(),
    @SerializedName("terms") val terms: Boolean = true,
    @SerializedName("offlineCdbId") val offlineCdbId: Int = 0
) {
    /**
     * Has no fields, so Gson writes it as an empty JSON object.
     */
    object Empty
}
