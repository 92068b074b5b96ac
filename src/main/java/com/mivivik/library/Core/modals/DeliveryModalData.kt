/*
 * Holds one named delivery entry; the JSON key "json" is read into deliveryInfo, and every field
 * defaults to null.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class DeliveryModalData(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("json")
    val deliveryInfo: DeliveryInfoModalData? = null
)
