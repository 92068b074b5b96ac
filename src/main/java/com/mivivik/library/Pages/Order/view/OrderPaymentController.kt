/*
 * Renders the order's payment options into a View and passes the user's payment and gift-card
 * choices to a Model. Callers supply the payment data, gift cards and Model, then call bindView,
 * which clears the View and adds one entry per payment. Actions only call the Model and never
 * redraw the list, so a refreshed list needs another bindView. The View is lateinit, so any View
 * call before bindView throws.
 */
package com.mivivik.library.Pages.Order.view

import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.mivivik.library.Pages.Order.model.DeliveryAndPayment.Payment
import com.mivivik.library.Pages.Order.model.PaymentType

class OrderPaymentController(
    val paymentMethods: DeliveryAndPayment,
    private val cards: List<GiftCard>,
    private val model: Model
) {

    private lateinit var view: View

    /**
     * Falls back to 0.0 when there is no e-wallet entry or its balance is null.
     */
    val eWalletBalance: Double
        get() = paymentMethods.ewallet?.balance ?: 0.0

    fun bindView(view: View) {
        this.view = view
        setViews()
    }

    private fun setViews() {
        view.clear()
        paymentMethods.payments?.forEach { payment ->
            if (payment.enabled == true && payment.blocked == false) {
                when (payment.type) {
                    PaymentType.GIFT_CARD -> {
                        view.addPaymentTypeGiftCard(payment)
                        // The card list appears only under a gift-card payment that is already
                        // selected; with no cards the entry view is shown instead.
                        if (payment.selected == true) {
                            if (cards.isEmpty()) {
                                view.addNoGiftCardsView()
                            } else {
                                view.addMultipleGiftCardsView(cards)
                            }
                        }
                    }
                    PaymentType.E_WALLET -> {
                        view.addEWallet(payment)
                    }
                    else -> {
                        view.addPaymentType(payment)
                    }
                }
            } else {
                // Unavailable payments without a type are dropped instead of being shown as
                // disabled.
                if (payment.type != null) {
                    view.addPaymentTypeDisabled(
                        payment,
                        paymentMethods.cashOnDeliveryDisabledDueToDs
                    )
                }
            }
        }
    }

    fun selectPaymentType(payment: Payment) {
        // Payments with no type are ignored, so the Model only ever gets a non-null type.
        val type = payment.type ?: return
        model.selectPaymentType(type)
    }

    fun addGiftCard(cardNumber: String?, pin: String?) {
        // Missing or blank input is dropped silently; after this check the smart cast passes
        // non-null strings to the Model.
        if (cardNumber.isNullOrBlank() || pin.isNullOrBlank()) {
            return
        }
        model.addGiftCard(cardNumber, pin)
    }

    fun addNewCard() {
        view.addNoGiftCardsView()
    }

    /**
     * Toggles the card: a card already marked selected is deselected, and otherwise it is
     * selected.
     */
    fun selectGiftCard(card: OrderPaymentController.GiftCard) {
        if (card.isSelected) {
            model.deselectGiftCard(card.number)
        } else {
            model.selectGiftCard(card.number)
        }
    }

    interface View {
        fun addPaymentType(payment: Payment)
        fun addEWallet(payment: Payment)
        fun addPaymentTypeGiftCard(payment: Payment)
        fun addPaymentTypeDisabled(payment: Payment, cashOnDeliveryDisabledDueToDs: Boolean?)
        fun addNoGiftCardsView()
        fun addMultipleGiftCardsView(cards: List<GiftCard>)
        fun addSingleGiftCardView(card: GiftCard)
        fun clear()
    }

    interface Model {
        fun selectPaymentType(paymentType: PaymentType)
        fun addGiftCard(cardNumber: String, pin: String)
        fun selectGiftCard(cardNumber: String)
        fun deselectGiftCard(cardNumber: String)
    }

    /**
     * Model calls identify a card by number, not by displayNumber.
     */
    data class GiftCard(
        val displayNumber: String,
        val number: String,
        val isSelected: Boolean,
        val value: String
    )
}
