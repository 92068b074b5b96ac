/*
 * Gson model of a modal entry; unlike DeliveryModalData, every field is non-nullable, and "json"
 * maps to ModalJsonData.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

data class ModalData(
    @SerializedName("id") 
    val id: Int,

    @SerializedName("name") 
    val name: String,

    @SerializedName("slug") 
    val slug: String,

    @SerializedName("json") 
    val json: ModalJsonData
)
