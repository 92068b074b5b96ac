/*
 * Request body with the address to subscribe, serialized by Gson as email.
 */
package com.mivivik.library.Pages.NewsLetterPage.model

import com.google.gson.annotations.SerializedName

data class SubscribeToNewsletterRequest(
    @SerializedName("email")
    val email: String
)
