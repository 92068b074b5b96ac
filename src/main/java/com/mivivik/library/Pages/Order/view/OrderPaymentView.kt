/*
 * Builds the payment-method section of the order page as a vertical list of inflated rows, driven
 * by an OrderPaymentController that calls back into this view through its View interface.
 * bindController must run before any add method, because rows read controller.paymentMethods and
 * eWalletBalance and their click listeners forward choices to the controller. clear rebuilds the
 * list from a header row. The gift-card row creates a FrameLayout that the no-card, single-card
 * and multiple-card views replace each other in, and the multiple-card view lists cards through an
 * inner RecyclerView adapter.
 */
package com.mivivik.library.Pages.Order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Modules.TabView.view.DividerItemDecoration
import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.mivivik.library.Pages.Order.model.PaymentType
import com.mivivik.library.R
import com.mivivik.library.Utility.isVisible
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.inverce.mod.integrations.support.annotations.IBinder

class OrderPaymentView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs),
        OrderPaymentController.View {

    private lateinit var controller: OrderPaymentController

    init {
        orientation = VERTICAL
    }

    /**
     * Stores the lateinit controller and registers this view with it; any add method called before
     * this throws UninitializedPropertyAccessException when it reads the controller.
     */
    fun bindController(controller: OrderPaymentController) {
        this.controller = controller
        controller.bindView(this)
    }

    /**
     * Null until addPaymentTypeGiftCard creates it, so gift-card views added before then are
     * dropped by the safe calls in addToCardsContainer.
     */
    private var cardsContainer: FrameLayout? = null

    /**
     * removeAllViews also detaches the cards container, and emptying it drops the stale card view;
     * the header goes first so later rows land below it.
     */
    override fun clear() {
        removeAllViews()
        cardsContainer?.removeAllViews()
        addView(inflate(context, R.layout.item_order_payment_header, null))
    }

    /**
     * The balance amount appears only when the type is E_WALLET and eWalletBalance is above 0,
     * which addPaymentType checks.
     */
    override fun addEWallet(payment: DeliveryAndPayment.Payment) {
        addPaymentType(payment)
    }

    override fun addPaymentType(payment: DeliveryAndPayment.Payment) {
        val view = inflate(context, R.layout.item_order_payment_type, null)

        addView(view)
        view.findViewById<TextView>(R.id.item_order_payment_type_name).text = getName(payment)
        view.findViewById<AppCompatImageView>(R.id.item_order_payment_type_checkbox).isActivated = payment.selected == true
        view.findViewById<AppCompatImageView>(R.id.item_order_payment_type_radio).isActivated = payment.selected == true

        val isCashOnDelivery = payment.type == PaymentType.CASH_ON_DELIVERY
        val isEWallet = payment.type == PaymentType.E_WALLET && controller.eWalletBalance > 0
        val isPaypo = payment.type == PaymentType.PAYPO
        val isPaymentInAdvance = payment.type == PaymentType.PAYMENT_IN_ADVANCE

        // When any PAYPO method exists, the top divider sits above the PayPo row; otherwise it
        // sits above cash on delivery. For payments [CASH_ON_DELIVERY, PAYPO] only the PayPo row
        // shows it.
        if(controller.paymentMethods.payments?.filter { it.type == PaymentType.PAYPO }?.isNotEmpty() == true) {
            UI.visible(view.findViewById<View>(R.id.item_order_payment_type_divider_top), isPaypo)
        } else {
            UI.visible(view.findViewById<View>(R.id.item_order_payment_type_divider_top), isCashOnDelivery)
        }

        // Cash on delivery, PayPo and payment in advance get the radio indicator.
        UI.visible(view.findViewById<View>(R.id.item_order_payment_type_radio), isCashOnDelivery || isPaypo || isPaymentInAdvance)

        // This line depends on the radio visibility set on the line above, so the two lines must
        // keep this order.
        UI.visible(view.findViewById<View>(R.id.item_order_payment_type_checkbox), !(view.findViewById<View>(R.id.item_order_payment_type_radio).isVisible || isPaypo || isPaymentInAdvance))
        UI.visible(view.findViewById<View>(R.id.item_order_payment_account_amount), isEWallet)

        // The amount text is filled only when the amount view is shown, formatted by
        // Tools.asPrice.
        if (isEWallet) {
            view.findViewById<TextView>(R.id.item_order_payment_account_amount).apply {
                text = Tools.asPrice(controller.eWalletBalance)
            }
        }

        // Every click hands the payment to the controller, which decides the new selection.
        view.setOnClickListener { controller.selectPaymentType(payment) }
    }

    /**
     * Greys the name, disables the radio and shows the info icon; no row click listener is set, so
     * these rows cannot be selected from here.
     */
    override fun addPaymentTypeDisabled(payment: DeliveryAndPayment.Payment, cashOnDeliveryDisabledDueToDs: Boolean?) {
        val view = inflate(context, R.layout.item_order_payment_type, null)

        addView(view)
        view.findViewById<TextView>(R.id.item_order_payment_type_name).text = getName(payment)
        view.findViewById<TextView>(R.id.item_order_payment_type_name).setTextColor(view.resources.getColor(R.color.l_grey_text))
        view.findViewById<AppCompatImageView>(R.id.item_order_payment_type_radio).isEnabled = false
        view.findViewById<ImageView>(R.id.item_order_payment_type_info_icon).isVisible = true

        val isPaypo = payment.type == PaymentType.PAYPO
        val isCashOnDelivery = payment.type == PaymentType.CASH_ON_DELIVERY
        if(controller.paymentMethods.payments?.filter { it.type == PaymentType.PAYPO }?.isNotEmpty() == true) {
            UI.visible(view.findViewById<View>(R.id.item_order_payment_type_divider_top), isPaypo)
        } else {
            UI.visible(view.findViewById<View>(R.id.item_order_payment_type_divider_top), isCashOnDelivery)
        }
        // Unlike enabled rows, only cash on delivery gets the radio here; PayPo and payment in
        // advance get the checkbox.
        UI.visible(view.findViewById<View>(R.id.item_order_payment_type_radio), isCashOnDelivery)
        UI.visible(view.findViewById<View>(R.id.item_order_payment_type_checkbox), !isCashOnDelivery)

        view.findViewById<ImageView>(R.id.item_order_payment_type_info_icon).setOnClickListener {
            // Branches run in order on the nullable flags: blocked false with enabled false gives
            // the not-enabled text, or the dropshipping text for cash on delivery when
            // cashOnDeliveryDisabledDueToDs is true; blocked true gives the blocked text if
            // enabled is true, else the not-enabled text. With enabled null or true and blocked
            // false or null the fourth branch yields an empty message. The else branch is reached
            // only for blocked null with enabled false.
            val text = when {
                payment.blocked == false && payment.enabled == false -> {
                    if(cashOnDeliveryDisabledDueToDs == true && payment.type == PaymentType.CASH_ON_DELIVERY) {
                        view.context.getString(R.string.dropshipping_payment_blocked_info)
                    } else {
                        CmsConfigurationRepository.getInstance().getPaymentNotEnabledText()
                    }
                }
                payment.blocked == true && payment.enabled == true -> {
                    CmsConfigurationRepository.getInstance().getPaymentBlockedText()
                }
                payment.blocked == true && payment.enabled != true -> {
                    CmsConfigurationRepository.getInstance().getPaymentNotEnabledText()
                }
                payment.blocked == false && payment.enabled == true || payment.blocked == true || payment.enabled != false -> {
                    ""
                }
                else -> CmsConfigurationRepository.getInstance().getPaymentNotEnabledText()

            }

            // The close button has no listener, so it only dismisses the dialog.
            InfoDialog.create().setMessage(text).setPositive(R.string.close, null).show()
        }
    }

    /**
     * Hides the top divider and appends a new FrameLayout directly after this row, so card views
     * appear right below it; a second call points the field at the newer container.
     */
    override fun addPaymentTypeGiftCard(payment: DeliveryAndPayment.Payment) {
        val view = inflate(context, R.layout.item_order_payment_type, null)
        addView(view)
        view.findViewById<View>(R.id.item_order_payment_type_divider_top).visibility = View.GONE
        view.findViewById<TextView>(R.id.item_order_payment_type_name).text = getName(payment)
        view.findViewById<AppCompatImageView>(R.id.item_order_payment_type_checkbox).isActivated = payment.selected == true

        view.setOnClickListener { controller.selectPaymentType(payment) }

        cardsContainer = FrameLayout(view.context)
        addView(cardsContainer)
    }

    /**
     * Returns null when the type or its paymentName is null, which leaves the name TextView empty.
     */
    private fun getName(payment: DeliveryAndPayment.Payment) =
            payment.type?.paymentName?.let { context.getString(it) }

    /**
     * Field contents go to the controller as they are, possibly null, with no checks here.
     */
    override fun addNoGiftCardsView() {
        val view = inflate(context, R.layout.view_order_add_new_gift_card, null)
        addToCardsContainer(view)

        view.findViewById<View>(R.id.view_order_add_new_gift_card_add_button).setOnClickListener {
            controller.addGiftCard(view.findViewById<AppCompatEditText>(R.id.view_order_add_new_gift_card_number).text?.toString(),
                    view.findViewById<AppCompatEditText>(R.id.view_order_add_new_gift_card_pin).text?.toString())
        }
    }

    override fun addSingleGiftCardView(card: OrderPaymentController.GiftCard) {
        val view = inflate(context, R.layout.view_order_gift_card, null)
        addToCardsContainer(view)

        view.findViewById<AppCompatTextView>(R.id.view_order_gift_card_number).text = card.displayNumber
        // The card value is formatted through the format_value string resource.
        view.findViewById<AppCompatTextView>(R.id.view_order_gift_card_value).text = view.context.getString(R.string.format_value, card.value)

        view.findViewById<View>(R.id.view_order_gift_card_add_button).setOnClickListener { controller.addNewCard() }
    }

    /**
     * Each call inflates a fresh layout, so the divider decoration is added once per RecyclerView.
     */
    override fun addMultipleGiftCardsView(cards: List<OrderPaymentController.GiftCard>) {
        val view = inflate(context, R.layout.view_order_gift_cards, null)
        addToCardsContainer(view)

        view.findViewById<RecyclerView>(R.id.view_order_gift_cards_recycler)
                .addItemDecoration(DividerItemDecoration(view.context, false))
        view.findViewById<View>(R.id.view_order_gift_cards_add_button).setOnClickListener { controller.addNewCard() }
        view.findViewById<RecyclerView>(R.id.view_order_gift_cards_recycler).adapter = CardsAdapter(cards)
    }

    /**
     * Replaces rather than appends, so only one gift-card view shows at a time.
     */
    private fun addToCardsContainer(container: View) {
        cardsContainer?.removeAllViews()
        cardsContainer?.addView(container)
    }

    /**
     * Inner so the holders can reach the outer view's controller.
     */
    private inner class CardsAdapter(private val items: List<OrderPaymentController.GiftCard>) : RecyclerView.Adapter<CardsAdapter.CardViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gift_card, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.onBindViewHolder(items[position], position)
        }

        /**
         * The click listener is reset on each bind, so a recycled holder always selects the card
         * it currently shows.
         */
        private inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), IBinder<OrderPaymentController.GiftCard> {
            override fun onBindViewHolder(item: OrderPaymentController.GiftCard, position: Int) {
                itemView.findViewById<AppCompatImageView>(R.id.item_gift_card_checkbox).isActivated = item.isSelected
                itemView.findViewById<AppCompatTextView>(R.id.item_gift_card_number).text = item.displayNumber
                itemView.findViewById<AppCompatTextView>(R.id.item_gift_card_value).text = itemView.context.getString(R.string.format_value, item.value)

                itemView.setOnClickListener { controller.selectGiftCard(item) }
            }
        }
    }
}
