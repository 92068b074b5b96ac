package com.mivivik.library.Pages.Order.payu.model

/**
 * A failed payment: error is the message to show (null for the generic one); endPayment false
 * keeps the user on the payment page.
 */
data class PaymentError(val error: String? = null, val endPayment: Boolean = true)
