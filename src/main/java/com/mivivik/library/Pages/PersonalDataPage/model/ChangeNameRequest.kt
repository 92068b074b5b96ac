/*
 * Gson-serialized body carrying a first and last name, either of which may be null.
 */
package com.mivivik.library.Pages.PersonalDataPage.model

import com.google.gson.annotations.SerializedName

data class ChangeNameRequest(

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("lastName")
    val lastName: String?

)
