/*
 * Models an address or pick-up point exchanged as JSON through Gson, with each property bound to
 * its JSON key by @SerializedName. Three extensions on a nullable Address each read one field. A
 * non-blank company name marks a company address. The click-and-collect flag decides availability,
 * and the pick-up point type gives a numeric rank. Each extension accepts a null Address and
 * returns a fixed result instead of throwing.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

/**
 * Only type lacks a default, so code that builds an Address directly must pass it; every other
 * field may be omitted and then stays null.
 */
data class Address(
    @SerializedName("type")
    val type: String?,
    @SerializedName("bankAccountNumber")
    val bankAccountNumber: String? = null,
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("billing")
    val billing: Boolean? = null,
    @SerializedName("cif")
    val cif: String? = null,
    @SerializedName("cifSelect")
    val cifSelect: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("cnp")
    val cnp: String? = null,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("flatNumber")
    val flatNumber: String? = null,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("nip")
    val nip: String? = null,
    @SerializedName("packstationAvailable")
    val packstationAvailable: Boolean? = null,
    @SerializedName("packstationCode")
    val packstationCode: String? = null,
    @SerializedName("psd")
    val psd: String? = null,
    @SerializedName("orlenCode")
    val orlenCode: String? = null,
    @SerializedName("orlenDescription")
    val orlenDescription: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("pni")
    val pni: Int? = null,
    @SerializedName("registrationCode")
    val registrationCode: String? = null,
    @SerializedName("storeClickAndCollect")
    val storeClickAndCollect: ClickAndCollect? = null,
    @SerializedName("storeCode")
    val storeCode: String? = null,
    @SerializedName("storeName")
    val storeName: String? = null,
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("streetNumber")
    val streetNumber: String? = null,
    @SerializedName("voivodeship")
    val voivodeship: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("pickUpPointType")
    val pickUpPointType: String? = null,
) {

    enum class ClickAndCollect {
        NONE, CLICK_AND_COLLECT
    }
}

/**
 * A null receiver, or a companyName that is null, empty or whitespace-only, gives false.
 */
fun Address?.isCompanyAddress(): Boolean = this?.companyName.isNullOrBlank().not()
/**
 * True unless the flag is exactly NONE, so a null Address or an absent flag both count as
 * available.
 */
fun Address?.isAvailableForUser(): Boolean =
    this?.storeClickAndCollect != Address.ClickAndCollect.NONE

/**
 * Maps pickUpPointType to a distinct rank from 1 to 13, e.g. "AUTOMAT_POCZTOWY" gives 1 and
 * "ORLEN" gives 13. Matching is exact and case-sensitive. A null Address, a null type or any
 * unlisted string gives 99, above every listed rank.
 */
fun Address?.getOrder() = when (this?.pickUpPointType) {
    "POCZTA" -> 5
    "DELIKATESY_CENTRUM" -> 9
    "BIEDRONKA" -> 7
    "LEWIATAN" -> 10
    "AUTOMAT_LEWIATAN" -> 4
    "ARHELAN" -> 12
    "ABC" -> 8
    "ORLEN" -> 13
    "ZABKA" -> 6
    "GROSZEK" -> 11
    "AUTOMAT_BIEDRONKA" -> 2
    "AUTOMAT_POCZTOWY" -> 1
    "AUTOMAT_CARREFOUR" -> 3
    else -> 99
}
