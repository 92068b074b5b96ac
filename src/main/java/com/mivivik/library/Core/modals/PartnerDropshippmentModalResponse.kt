/*
 * Holds a dropshipment partner's details (number, name, address parts, nip and four extra info
 * texts), parsed by Gson from JSON keys that match each property name.
 */
package com.mivivik.library.Core.modals

import com.google.gson.annotations.SerializedName

/**
 * The properties are non-null in Kotlin, but Gson can still leave one null when its key is
 * missing.
 */
data class PartnerDropshippmentModalResponse(
    @SerializedName("number")
    val number: Number,
    @SerializedName("name")
    val name: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("zipCode")
    val zipCode: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("flatNumber")
    val flatNumber: String,
    @SerializedName("nip")
    val nip: String,
    @SerializedName("additionalInfo1")
    val additionalInfo1: String,
    @SerializedName("additionalInfo2")
    val additionalInfo2: String,
    @SerializedName("additionalInfo3")
    val additionalInfo3: String,
    @SerializedName("additionalInfo4")
    val additionalInfo4: String
)
