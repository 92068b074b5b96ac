/*
 * Gson wrapper for BLIK data whose alternatives list may be null.
 */
package com.mivivik.library.Pages.Order.payu.model.rest

import com.google.gson.annotations.SerializedName

data class BlikDataResponse(
    @SerializedName("alternatives")
    val alternatives: List<BlikAlternative>?
)
