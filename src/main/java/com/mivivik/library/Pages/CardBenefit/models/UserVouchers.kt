/*
 * Gson wrapper reading the cartVouchers array into vouchers, a list of UserVoucher.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class UserVouchers(
        @SerializedName("cartVouchers") val vouchers: List<UserVoucher>
)
