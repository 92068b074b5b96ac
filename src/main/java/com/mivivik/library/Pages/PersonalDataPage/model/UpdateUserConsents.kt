/*
 * Gson-serialized body that nests a required name change and required account settings with two
 * nullable parts, one for program unsubscription and one for program registration, each under its
 * own JSON key.
 */
package com.mivivik.library.Pages.PersonalDataPage.model

import com.mivivik.library.Pages.FixAgreementsPage.model.RegisterLoyaltyRequest
import com.google.gson.annotations.SerializedName

data class UpdateUserConsents (

    @SerializedName("portalNameUpdateRequest")
    val changeName: ChangeNameRequest,

    @SerializedName("portalNewsletterRequest")
    val updateUserAccountInfo: UpdateUserAccountInfo,

    @SerializedName("programUnsubscribeRequest")
    val a2Loyalty: A2Loyalty?,

    @SerializedName("programRegistrationRequest")
    val userRegisterLoyalty: RegisterLoyaltyRequest?
) {
    /**
     * Its single flag is written under the key a2loyalty and is false when the class is built
     * without an argument.
     */
    data class A2Loyalty(
        @SerializedName("a2loyalty")
        val a2Agreement: Boolean = false
    )
}
