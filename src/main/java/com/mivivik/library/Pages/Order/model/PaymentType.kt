/*
 * Payment options, each paired with a string resource id used as its display name.
 */
package com.mivivik.library.Pages.Order.model

import com.mivivik.library.R

enum class PaymentType(val paymentName: Int) {
    E_WALLET(R.string.your_account),
    GIFT_CARD(R.string.dgc_card),
    PAYMENT_IN_ADVANCE(R.string.order_payment_account),
    CASH_ON_DELIVERY(R.string.order_payment_cash_on_delivery),
    PAYPO(R.string.paypo)
}
