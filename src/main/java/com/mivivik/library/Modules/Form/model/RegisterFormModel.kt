/*
 * Carries the registration form fields, each nullable. Gson maps every property to the JSON key
 * named in its SerializedName, so personalisedAds is read from and written to the consentD key.
 */
package com.mivivik.library.Modules.Form.model

import com.google.gson.annotations.SerializedName

data class RegisterFormModel(
    @SerializedName("action")
    val action: String?,
    @SerializedName("consentD")
    val personalisedAds: Boolean?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("guestPortalUserToken")
    val guestPortalUserToken: String?,
    @SerializedName("newsletter")
    val newsletter: Boolean?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("repeatedPassword")
    val repeatedPassword: String?,
    @SerializedName("terms")
    val terms: Boolean?
)
