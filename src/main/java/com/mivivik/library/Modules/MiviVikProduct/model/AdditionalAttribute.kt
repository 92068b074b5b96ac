/*
 * Serializable name/value attribute read from JSON, whose value may be of any JSON type.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalAttribute(
    @SerializedName("attributeCode")
    val attributeCode: String?,
    @SerializedName("orderNo")
    val orderNo: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Any
):Serializable{
    @Transient
    var isInternal = false
}
