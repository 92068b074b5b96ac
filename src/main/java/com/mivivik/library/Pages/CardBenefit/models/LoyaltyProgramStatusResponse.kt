/*
 * Gson model holding a single boolean read from the status key.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class LoyaltyProgramStatusResponse
(@SerializedName("status") val status: Boolean)
