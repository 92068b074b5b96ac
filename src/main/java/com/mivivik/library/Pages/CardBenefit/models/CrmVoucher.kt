/*
 * Describes one voucher from the vouchers response. DateStringToTimestampAdapter converts its
 * dateFrom and dateTo strings into Long timestamps.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * The copied field has no SerializedName and starts as false, though Gson still matches it by its
 * field name.
 */
data class CrmVoucher(
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("dateFrom")
    val dateFrom: Long,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("dateTo")
    val dateTo: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("number")
    val number: String,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: CrmVoucherType?,
    var copied: Boolean = false
)
