/*
 * Gson pair mapping a JSON key to its translated value text.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class KeyValue(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val translation: String
)
