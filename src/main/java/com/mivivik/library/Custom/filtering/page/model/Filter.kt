/*
 * Models a Gson-parsed filter group: a key and a label, plus the values a user can pick, each with
 * a count.
 */
package com.mivivik.library.Custom.filtering.page.model

import com.mivivik.library.Models.ProductColor
import com.google.gson.annotations.SerializedName

data class Filter(
        @SerializedName("key") val key: String,
        @SerializedName("label") val label: String,
        @SerializedName("values") var values: List<Value>
) {
    /**
     * productColor is marked transient, so Gson skips it when parsing. It stays null until other
     * code fills it in.
     */
    data class Value(
            @SerializedName("count") val count: Int,
            @SerializedName("id") val id: String,
            @SerializedName("name") val name: String,
            @Transient var productColor: ProductColor? = null,
            )

}
