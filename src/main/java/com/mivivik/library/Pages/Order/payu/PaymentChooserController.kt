/*
 * Contract for whatever holds the chosen payment method and an optional BLIK code: it reports
 * whether each is chosen, needed or provided, and clears the choice.
 */
package com.mivivik.library.Pages.Order.payu

import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod

interface PaymentChooserController {

    fun getPaymentMethod(): PaymentMethod?
    fun isPaymentMethodSelected(): Boolean

    fun getBlikAuthorizationCode(): String?
    fun isBlikAuthorizationCodeProvided(): Boolean
    fun isBlikAuthorizationCodeNeeded(): Boolean
    fun cleanPaymentMethods()
}
