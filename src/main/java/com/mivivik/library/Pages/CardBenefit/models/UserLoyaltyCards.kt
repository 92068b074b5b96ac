/*
 * Gson wrapper reading the loyaltyCards array into cards, reusing LoyaltyCard from the basket
 * models.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.mivivik.library.Pages.BasketPage.models.LoyaltyCard
import com.google.gson.annotations.SerializedName

data class UserLoyaltyCards(
        @SerializedName("loyaltyCards") val cards: List<LoyaltyCard>
)
