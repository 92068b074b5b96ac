/*
 * Gson model mapping the consentsNeedConfirmation key onto the needsConfirmation property.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class UserConsentsConfirmationResponse (@SerializedName("consentsNeedConfirmation") val needsConfirmation: Boolean)
