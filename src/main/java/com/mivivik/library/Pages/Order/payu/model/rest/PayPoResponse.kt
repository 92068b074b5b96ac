/*
 * Gson model of the PayPo block; the JSON key continueUrl fills continueUri.
 */
package com.mivivik.library.Pages.Order.payu.model.rest

import com.google.gson.annotations.SerializedName

data class PayPoResponse(
    @SerializedName("redirectUri")
    val redirectUri: String?,
    @SerializedName("continueUrl")
    val continueUri: String?
)
