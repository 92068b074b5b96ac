/*
 * Gson model of one filter's translations: a key with its label, plus a display name for each
 * value id.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class FilterTranslationConfig(
        @SerializedName("key")
        val key: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("values")
        val values: List<ValueTranslation> = listOf()
) {

    /**
     * Pairs a value id with the display name that getKeyIdLabel returns.
     */
    data class ValueTranslation(
            @SerializedName("id")
            val id: String,
            @SerializedName("name")
            val name: String
    )
}
