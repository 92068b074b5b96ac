/*
 * Gson model of a translated API error, identified by code and service name; message and messages
 * may both be null.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class ApiErrorTranslation(
        @SerializedName("code")
        val code: Int,
        @SerializedName("serviceName")
        val serviceName: String,
        @SerializedName("message")
        val message: String?,
        @SerializedName("messages")
        val messages: List<KeyValue>?
)
