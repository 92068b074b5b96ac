/*
 * Holds one child's details as Gson reads and writes them, with relationType defaulting to PARENT
 * when the JSON gives no value.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("birthDate")
    var birthDate: String = "",
    @SerializedName("consent")
    var consent: Boolean = false,
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("gender")
    var gender: String =  "",
    @SerializedName("relationType")
    var relationType: String = "PARENT"
)
