/*
 * Holds the customer data returned after loyalty activation, read from JSON by the Gson field
 * names and made parcelable through Parceler in bean mode using the annotated constructor. The
 * four consent flags are non-nullable and have no default, so every construction must supply them;
 * all other fields default to null.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
data class ActivateLoyaltyResponse @ParcelConstructor constructor(
	@SerializedName("birthDate") var birthDate: String? = null,
	@SerializedName("city") val city: String? = null,
	@SerializedName("consentA2Loyalty") val consentA2Loyalty: Boolean,
	@SerializedName("consentCEmail") val consentCEmail: Boolean,
	@SerializedName("consentCSms") val consentCSms: Boolean,
	@SerializedName("consentDDataProfiling") val consentDDataProfiling: Boolean,
	@SerializedName("emailExistsInCdb") val emailExistsInCdb: Boolean? = null,
	@SerializedName("firstName") val firstName: String? = null,
	@SerializedName("flatNumber") val flatNumber: String? = null,
	@SerializedName("gender") val gender: String? = null,
	@SerializedName("lastName") val lastName: String? = null,
	@SerializedName("mobile") val mobile: String? = null,
	@SerializedName("offlineCdbId") val offlineCdbId: Int? = null,
	@SerializedName("street") val street: String? = null,
	@SerializedName("streetNumber") val streetNumber: String? = null,
	@SerializedName("zipCode") val zipCode: String? = null,
)
