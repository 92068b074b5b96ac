/*
 * A `BaseResponse` whose "payment" object is read into `paymentMethod`; it stays null when the key
 * is absent.
 */
package com.mivivik.library.Pages.Order.model.rest

import com.mivivik.library.Pages.Order.model.payment.PaymentMethod
import com.mivivik.library.Rest.BaseResponse
import com.google.gson.annotations.SerializedName

class WalletResponse : BaseResponse() {
    @SerializedName("payment")
    val paymentMethod: PaymentMethod? = null
}
