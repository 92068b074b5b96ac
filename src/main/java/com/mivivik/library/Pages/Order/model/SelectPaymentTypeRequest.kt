/*
 * Request body carrying the chosen PaymentType, which Gson writes by constant name.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class SelectPaymentTypeRequest(
    @SerializedName("paymentType")
    val paymentType: PaymentType
)
