/*
 * Gson model of the chat configuration: a weekly availability schedule, two colour strings, and a
 * timezone offset in hours that ChatAvailability reads.
 */
package com.mivivik.library.Pages.ChatPage

import com.google.gson.annotations.SerializedName

data class ChatConfigResponse(
        @SerializedName("availability")
        val availability: ChatAvailability.Week?,
        @SerializedName("primaryColor")
        val primaryColor: String?,
        @SerializedName("secondaryColor")
        val secondaryColor: String?,
        @SerializedName("timezone")
        val timezone: Int?
)
