/*
 * Request body with a card number and optional email and mobile, sent under these JSON keys.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class ActivateLoyaltyRequest(
	@SerializedName("cardNumber") val cardNumber: String,
	@SerializedName("email") val email: String?,
	@SerializedName("mobile") val mobile: String?,
)
