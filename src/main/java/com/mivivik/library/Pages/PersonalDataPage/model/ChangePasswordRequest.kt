/*
 * Gson-serialized body for a password change: the new password twice, plus the current one, which
 * the property oldPassword writes under the JSON key password.
 */
package com.mivivik.library.Pages.PersonalDataPage.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(

    @SerializedName("newPassword")
    val newPassword: String,

    @SerializedName("newPasswordConfirmation")
    val newPasswordConfirmation: String,

    @SerializedName("password")
    val oldPassword: String

)
