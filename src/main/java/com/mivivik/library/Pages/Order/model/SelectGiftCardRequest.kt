/*
 * Request body selecting a gift card, whose number is sent as encodedNumber.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class SelectGiftCardRequest(
    @SerializedName("encodedNumber")
    val number: String
)
