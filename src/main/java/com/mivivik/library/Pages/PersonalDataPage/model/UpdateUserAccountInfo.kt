/*
 * Gson-serialized account settings holding three consent flags and an optional phone number; most
 * JSON keys differ from the property names, e.g. consentEmail is written as email and phoneNumber
 * as mobile.
 */
package com.mivivik.library.Pages.PersonalDataPage.model

import com.google.gson.annotations.SerializedName

data class UpdateUserAccountInfo(

    @SerializedName("consentD")
    val consentD: Boolean,

    @SerializedName("email")
    val consentEmail: Boolean,

    @SerializedName("mobile")
    val phoneNumber: String?,

    @SerializedName("sms")
    val consentSms: Boolean
)
