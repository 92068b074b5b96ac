/*
 * Gson model of one voucher; dateFrom and dateTo are Long values that DateStringToTimestampAdapter
 * produces instead of Gson's default parsing, so that annotation must stay on both properties.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UserVoucher(
        @SerializedName("dateFrom")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val dateFrom: Long,
        @SerializedName("dateTo")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val dateTo: Long,
        @SerializedName("id") val id: Int,
        @SerializedName("number") val number: String,
        @SerializedName("value") val value: Int
)
