/*
 * Gson response model that reads the "vouchers" JSON array into a private list of Voucher, on top
 * of BaseResponse.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.mivivik.library.Pages.BasketPage.models.Voucher
import com.mivivik.library.Rest.BaseResponse
import com.google.gson.annotations.SerializedName

class VoucherModel(@SerializedName("vouchers")
                   private val voucher: List<Voucher>) :BaseResponse()
