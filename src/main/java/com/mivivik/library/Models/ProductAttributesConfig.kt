/*
 * Gson model of the allowed product attribute names, plus a dictionary that maps keys to display
 * text, read from attrs and dictionary.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class ProductAttributesConfig(
        @SerializedName("attrs") val allowedAttrs: List<String>,
        @SerializedName("dictionary") val valuesTranslations: List<ValueTranslation>
) {
    data class ValueTranslation(
            @SerializedName("key") val key: String,
            @SerializedName("value") val translation: String
    )
}
