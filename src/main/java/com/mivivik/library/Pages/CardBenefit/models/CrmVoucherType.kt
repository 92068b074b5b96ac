/*
 * Lists the voucher types that Gson maps from these exact type strings.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

enum class CrmVoucherType {
    @SerializedName("VOUCHER_PROMOTION")
    VOUCHER_PROMOTION,
    @SerializedName("BON_CARD")
    BON_CARD
}
