/*
 * Groups the four kinds of saved pay methods. Pay-by-links and card tokens are declared non-null,
 * while the BLIK and Pex lists are nullable, so callers must handle their absence.
 */
package com.mivivik.library.Pages.Order.payu.model.rest

import com.mivivik.library.Pages.Order.payu.model.BlikTokens
import com.mivivik.library.Pages.Order.payu.model.CardTokens
import com.mivivik.library.Pages.Order.payu.model.PayByLinks
import com.mivivik.library.Pages.Order.payu.model.PexTokens
import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(
    @SerializedName("payByLinks") val payByLinks: List<PayByLinks>,
    @SerializedName("cardTokens") val cardTokens: List<CardTokens>,
    @SerializedName("blikTokens") val blikTokens: List<BlikTokens>?,
    @SerializedName("pexTokens") val pexTokens: List<PexTokens>?
)
