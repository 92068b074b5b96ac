package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

/**
 * The PayU pay method sent with place-order or repay: type is "PBL", "CARD_TOKEN" or
 * "BLIK_TOKEN", value the bank, card token or BLIK token. All null when the shop needs no PayU
 * method (PayPo).
 */
data class PayMethod(
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("authorizationCode") val authorizationCode: String? = null,
    @SerializedName("blikData") val blikData: BlikData? = null
)
