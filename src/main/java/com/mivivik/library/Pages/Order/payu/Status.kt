package com.mivivik.library.Pages.Order.payu

import com.google.gson.annotations.SerializedName

/**
 * PayU's answer to an order: statusCode such as "SUCCESS", "WARNING_CONTINUE_3DS" or "ERROR_TOKEN".
 */
data class Status(
    @SerializedName("statusCode") val statusCode: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("statusDesc") val statusDesc: String?
)
