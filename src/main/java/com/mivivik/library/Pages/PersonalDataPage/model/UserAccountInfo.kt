/*
 * Gson model of a customer account: consent flags, contact details and group memberships are read
 * from the JSON keys named in each @SerializedName, while the loyalty flag is kept only in memory.
 */
package com.mivivik.library.Pages.PersonalDataPage.model

import com.google.gson.annotations.SerializedName

data class UserAccountInfo(

    @SerializedName("a1")
    val consentA1: Boolean,

    @SerializedName("a2")
    val consentA2: Boolean,

    @SerializedName("b")
    val consentB: Boolean,

    @SerializedName("customerId")
    val customerId: Int,

    @SerializedName("d")
    val consentD: Boolean,

    @SerializedName("email")
    val consentEmail: Boolean,

    @SerializedName("emailAddress")
    val emailAddress: String,

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("groups")
    val groups: List<Group>,

    @SerializedName("lastName")
    val lastName: String?,

    @SerializedName("newsletter")
    val newsletter: Boolean,

    @SerializedName("sms")
    val consentSms: Boolean,

    @SerializedName("phone")
    val phoneNumber: String?
) {

    data class Group(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("systemGroup") val systemGroup: Boolean
    )

    /**
     * Gson skips this transient field both ways, so a parsed object has false here until code sets
     * it; being declared in the body, it is also left out of equals, hashCode and copy.
     */
    @Transient
    var isInLoyaltyProgram: Boolean = false
}
