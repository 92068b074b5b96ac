/*
 * Shows the payment step of the order flow. The step has a list of order items driven by an
 * OrderViewModel built for the Payment stage, a payment button, a progress overlay and an
 * interaction blocker. onViewCreated creates the view model first, then builds the adapter and
 * click listener, then subscribes to the model's LiveData so that the button state, the list
 * contents and the button label follow the model. Tapping the button asks the model to validate
 * the order. The model's one-off events then drive navigation to the confirmation page, a PayU or
 * PayPo page, or back to the cart or basket.
 */
package com.mivivik.library.Pages.Order.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.R
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Pages.BasketPage.BasketPage
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.Order.OrderConfirmPage
import com.mivivik.library.Pages.Order.PayUFragment
import com.mivivik.library.Pages.Order.delivery.MakeOrderAdapter
import com.mivivik.library.Pages.Order.delivery.OrderViewModel
import com.mivivik.library.Pages.Order.model.PaymentType
import com.mivivik.library.Pages.PayPo.PayPoWebViewPage
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.im.linq.Linq
import com.mivivik.library.Utility.onUi
import com.mivivik.library.Utility.setVisible
import com.inverce.mod.core.Ui

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator

class FinalizeOrderPaymentFragment : BasePageFragment(){

    companion object {
        fun newInstance(): FinalizeOrderPaymentFragment = FinalizeOrderPaymentFragment()
    }

    private lateinit var adapter: MakeOrderAdapter

    private lateinit var viewModel: OrderViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_finalize_order_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before prepareRecyclerView runs, because the adapter is
        // constructed with it; the factory fixes the stage to Payment.
        viewModel = ViewModelProvider(this, OrderViewModel.Factory(OrderViewModel.Stage.Payment)).get(OrderViewModel::class.java)

        prepareRecyclerView()
        setListeners()

        viewModel.isPaymentButtonEnabled.observe(viewLifecycleOwner) {
            requireView().findViewById<Button>(R.id.page_order_payment_payment_button).isEnabled = it
        }

        viewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter.setData(it, true)
            // Every new item list resets the scroll to the first position.
            requireView().findViewById<RecyclerView>(R.id.content_recycler_view).scrollToPosition(0)
        }

        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is OrderViewModel.Event.Error -> {
                    // A null throwable or null message returns from the observer without showing
                    // anything; otherwise the message is toasted for 5000 ms.
                    TopToast.show(it.throwable?.message ?: return@observe, 0, 5000L)
                }
                is OrderViewModel.Event.ShowSummary -> {
                    // The stack-clearing request is sent before the confirmation page for the
                    // event's order id is pushed, and the two requests go out in that order.
                    NavigationRequest.clearStack(Linq.Not(Linq.ANY())).go()
                    NavigationRequest.toPage(OrderConfirmPage.newInstance(it.orderId)).go()
                }
                is OrderViewModel.Event.UsePayU -> {
                    NavigationRequest.toPage(PayUFragment.newInstance()).go()
                }
                is OrderViewModel.Event.UseNewPayU -> {
                    NavigationRequest.toPage(PayUFragment.newInstanceWithAmountToPay(it.amountToPay)).go()
                }
                is OrderViewModel.Event.UsePayPo -> {
                    val title = resources.getString(R.string.paypo_title)
                    NavigationRequest.toPage(PayPoWebViewPage.newInstance(it.redirectUrl, it.orderId, title, false)).go()
                }
                is OrderViewModel.Event.OrderValidationError -> {
                    // The validation message is shown first, then the stack is cleared and the
                    // cart special page is opened.
                    InfoDialog.show(it.message)
                    NavigationRequest.clearStack(Linq.Not(Linq.ANY())).go()
                    NavigationRequest.toPage(SpecialPage.Cart).go()
                }
                is OrderViewModel.Event.SomeProductsNotAvailableOrLessThanRequired -> {
                    // The predicate passed to clearStack matches BasketPage entries, and then a
                    // new BasketPage instance is pushed.
                    NavigationRequest.clearStack { it is BasketPage }.go()
                    NavigationRequest.toPage(BasketPage.newInstance()).go()
                }
                else -> {}
            }
        }

        viewModel.inProgress.observe(viewLifecycleOwner) { isInProgress ->
            UI.visible(requireView().findViewById<FrameLayout>(R.id.fragment_finalize_order_payment_progress_bar), isInProgress)
        }

        viewModel.selectedPaymentMethods.observe(viewLifecycleOwner) { paymentMethods ->
            val isCashOnDeliverySelected = paymentMethods?.any { it.type == PaymentType.CASH_ON_DELIVERY } ?: false
            requireView().findViewById<Button>(R.id.page_order_payment_payment_button).text =
                    getString(if (isCashOnDeliverySelected) R.string.order_and_pay_at_delivery else R.string.order_and_pay)
        }
    }

    private fun prepareRecyclerView() {
        // The adapter receives allowRecyclerInteractions as a callback, so it can toggle the
        // interaction blocker itself.
        adapter = MakeOrderAdapter(viewModel, ::allowRecyclerInteractions)
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).itemAnimator = OvershootInRightAnimator()
        // Item add and remove animations each last 300 ms.
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).itemAnimator?.addDuration = 300
        requireView().findViewById<RecyclerView>(R.id.content_recycler_view).itemAnimator?.removeDuration = 300
    }

    private fun allowRecyclerInteractions(allow: Boolean) {
        // The callback may arrive on another thread. In that case it re-posts itself through onUi
        // and returns, so the view is touched only on the UI thread.
        if (!Ui.isUiThread()) {
            onUi { allowRecyclerInteractions(allow) }
            return
        }

        // The blocker is visible exactly when interactions are not allowed; if the layout has no
        // blocker view, the safe call skips it.
        requireView().findViewById<View?>(R.id.interaction_blocker)?.setVisible(!allow)
    }

    private fun setListeners() {
        requireView().findViewById<Button>(R.id.page_order_payment_payment_button).setOnClickListener {
            onPaymentButtonClick()
        }
    }

    private fun onPaymentButtonClick() {
        // The click only starts validation; its outcome comes back through the event observer.
        viewModel.validateOrder()
    }

    /**
     * Reports this page as the cart special page to the page framework.
     */
    override fun specialPage() = SpecialPage.Cart
}
