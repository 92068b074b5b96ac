/*
 * Describes one address sent as a Gson request body, under the JSON keys given in the
 * SerializedName annotations.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null. region is written under the key voivodeship. region, cif and cifSelect
 * default to null, so callers may leave them out.
 */
data class AddressRequest(
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("flatNumber") val flatNumber: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("streetNumber") val streetNumber: String?,
    @SerializedName("type") val type: Type,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("nip") val nip: String?,
    @SerializedName("voivodeship") val region: String? = null,
    @SerializedName("cif") val cif: String? = null,
    @SerializedName("cifSelect") val cifSelect: String? = null
) {
    /**
     * Gson writes each constant by its own name, such as SHIPPING_COMPANY, because none has a
     * SerializedName.
     */
    enum class Type {
        BILLING,
        SHIPPING_PRIVATE,
        SHIPPING_COMPANY,
        PICK_UP_POINT,
        STORE,
        PACKSTATION,
        ORLEN_PACZKA
    }
}
