/*
 * Gson-serialized request body carrying a gift card's number and PIN.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class AddGiftCardRequest(
    @SerializedName("number") val number: String,
    @SerializedName("pin") val pin: String,
)
