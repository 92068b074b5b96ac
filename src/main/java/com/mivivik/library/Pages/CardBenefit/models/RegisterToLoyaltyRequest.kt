/*
 * Gson request body for joining the loyalty program, nesting a LoyaltyAddress and a list of
 * Children; SerializedName fixes each JSON key, so renaming a property leaves the wire format
 * unchanged.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

/**
 * Only mobile and zipCode are nullable; every other field must be supplied when building the
 * request.
 */
data class RegisterToLoyaltyRequest(
        @SerializedName("address") val address: LoyaltyAddress,
        @SerializedName("birthDate") val birthDate: String,
        @SerializedName("children") val children: List<Children>,
        @SerializedName("consentCEmail") val consentCEmail: Boolean,
        @SerializedName("consentCSms") val consentCSms: Boolean,
        @SerializedName("consentsD") val consentsD: Boolean,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("gender") val gender: String,
        @SerializedName("mobile") val mobile: String?,
        @SerializedName("offlineCdbId") val offlineCdbId: Int,
        @SerializedName("terms") val terms: Boolean,
        @SerializedName("zipCode") val zipCode: String?
)
