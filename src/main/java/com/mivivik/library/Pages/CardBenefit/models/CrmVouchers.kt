/*
 * Wraps the vouchers array, which stays null when the key is absent.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class CrmVouchers(
    @SerializedName("vouchers")
    val vouchers: List<CrmVoucher>?
)
