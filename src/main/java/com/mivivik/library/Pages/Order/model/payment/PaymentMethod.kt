/*
 * A mutable label and amount pair; the label defaults to null and the amount to 0.0.
 */
package com.mivivik.library.Pages.Order.model.payment

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("label") var label: String? = null,
    @SerializedName("amount") var amount: Double = 0.0
)
