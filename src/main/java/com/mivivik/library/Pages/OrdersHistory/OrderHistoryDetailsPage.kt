/*
 * Shows the details of one past order and lets the user cancel it or start paying for it. The
 * order id comes from the fragment arguments and keys a view model. Once the view exists, two
 * recycler views are wired up, and the fragment observes the view model's state and event streams.
 * States toggle the spinner or fill the screen, and events show toasts, a dialog or the payment
 * page. Between onStart and onStop the fragment is also registered on an event bus, which pushes
 * status text changes.
 */
package com.mivivik.library.Pages.OrdersHistory

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Modules.TabView.view.JustSpaceItemDivider
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.Order.PayUFragment
import com.mivivik.library.Pages.OrdersHistory.adapters.OrdersHistoryDispatchesAdapter
import com.mivivik.library.Pages.OrdersHistory.adapters.OrdersHistoryProductAdapter
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDetails
import com.mivivik.library.R
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event

class OrderHistoryDetailsPage : BasePageFragment(), OnStatusChangedListener {

    /**
     * Stays 0 when the argument is missing. Besides keying the view model, it is sent as a string
     * to the payment page by the pay button.
     */
    private var orderId: Long = 0
    /**
     * Set in onCreate, so any use before onCreate throws for an uninitialized lateinit.
     */
    internal lateinit var viewModel: OrderHistoryDetailsViewModel
    /**
     * Created in onViewCreated with the view model and filled from setData with the flattened
     * dispatch list.
     */
    private lateinit var productsAdapter: OrdersHistoryProductAdapter
    private lateinit var dispatchesAdapter: OrdersHistoryDispatchesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 both when arguments is null and when the key is absent.
        orderId = arguments?.getLong(ORDER_HISTORY_ID, 0) ?: 0
        // The provider is scoped to this fragment, so a configuration change reuses the same view
        // model instead of calling the factory again.
        viewModel = ViewModelProvider(this, OrderHistoryDetailsViewModel.Factory(orderId)).get(OrderHistoryDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.page_order_history_details, container, false)
        NavBarUtils.on(this)
            .setBottomBar()
            .commit()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time a view is created, before the adapters and observers below are set up.
        viewModel.init()

        productsAdapter = OrdersHistoryProductAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.page_order_history_details_products_recycler).layoutManager = LinearLayoutManager(IM.context())
        requireView().findViewById<RecyclerView>(R.id.page_order_history_details_products_recycler).adapter = productsAdapter
        // With nested scrolling off, the list moves with the enclosing scroll container rather
        // than scrolling on its own.
        requireView().findViewById<RecyclerView>(R.id.page_order_history_details_products_recycler).isNestedScrollingEnabled = false

        dispatchesAdapter = OrdersHistoryDispatchesAdapter()
        requireView().findViewById<RecyclerView>(R.id.page_orders_history_details_dispatches).layoutManager = LinearLayoutManager(IM.context())
        requireView().findViewById<RecyclerView>(R.id.page_orders_history_details_dispatches).isNestedScrollingEnabled = false
        // The divider takes its spacing from a dimension resource.
        requireView().findViewById<RecyclerView>(R.id.page_orders_history_details_dispatches).addItemDecoration(JustSpaceItemDivider(R.dimen.order_dispatch_divider_height))
        requireView().findViewById<RecyclerView>(R.id.page_orders_history_details_dispatches).adapter = dispatchesAdapter


        // Progress only toggles the spinner and OrderFetched rebuilds the whole screen. Any other
        // state is ignored.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is OrderHistoryDetailsViewModel.State.Progress) {
                UI.visible(
                    requireView().findViewById<ProgressBar>(R.id.progress),
                    state.inProgress
                )
            } else if (state is OrderHistoryDetailsViewModel.State.OrderFetched) {
                setData(state.order)
            }
        }
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (event is OrderHistoryDetailsViewModel.Event.Error) {
                TopToast.show(event.cause, 0, 2500)
            } else if (event is OrderHistoryDetailsViewModel.Event.OrderPaid) {
                // A paid order without a real order id cannot be handed to payment, so only a
                // failure toast is shown.
                if (event.order.realOrderId.isNullOrEmpty()) {
                    TopToast.show(R.string.operation_failed, 0, 2500)
                } else {
                    // Opens payment with the id and amount from the event, plus a flag that is
                    // true when the view model holds a Google Pay payment.
                    NavigationRequest.toPage(
                        PayUFragment.newInstance(
                            event.order.realOrderId,
                            viewModel.googlePayPayment != null,
                            event.order.amount
                        )
                    ).go()
                }
            } else if (event == OrderHistoryDetailsViewModel.Event.OrderCancelled) {
                InfoDialog.showInfo(R.string.message_order_cancelled)
            }
        }
    }

    private fun setData(order: BaseOrderDetails) {
        var orderNumberString =
            getString(
                R.string.format_order_number_with_date,
                order.number(),
                DateStringToTimestampAdapter.FORMAT4_REVERSED.format(order.creationDate())
            )
        val orderNumberSpannable = SpannableString(orderNumberString)
        order.number().let { orderNoString ->
            val start = orderNumberString.indexOf(orderNoString)
            orderNumberSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + orderNoString.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // SPANNABLE keeps the bold span when the text is set.
        requireView().findViewById<TextView>(R.id.page_orders_history_details_order_no)
            .setText(orderNumberSpannable, TextView.BufferType.SPANNABLE)
        requireView().findViewById<TextView>(R.id.page_orders_history_details_value).text =
            Tools.asPrice(order.value())
        requireView().findViewById<TextView>(R.id.page_orders_history_details_value_package).text =
            Tools.asPrice(order.deliveryCost())
        requireView().findViewById<TextView>(R.id.page_orders_history_details_status).text =
            order.status()
        setupShippingAddress(order)
        setupBillingAddress(order)
        // Both button visibilities are recomputed from the order flags each time an order is
        // fetched.
        UI.visible(requireView().findViewById<AppCompatButton>(R.id.page_order_history_details_cancel),
            order.canBeCancelled())
        UI.visible(requireView().findViewById<AppCompatButton>(R.id.page_order_history_details_pay),
            order.canBePaid())
        requireView().findViewById<AppCompatButton>(R.id.page_order_history_details_cancel).setOnClickListener {
            // Asks for confirmation first. Only the positive action calls cancelOrder, and the
            // negative action has an empty body.
            InfoDialog.create().setMessage(getString(R.string.message_cancel_order))
                .setPositive(R.string.yes, object : IAction() {
                    override fun performAction(v: View, wrapper: ActionWrapper) {
                        viewModel.cancelOrder()
                    }
                })
                .setNegative(R.string.no, object : IAction() {
                    override fun performAction(v: View, wrapper: ActionWrapper) {
                    }
                }).show()
        }
        // When there is no Google Pay payment, the label is not touched and keeps whatever text
        // the button already has.
        if (viewModel.googlePayPayment != null) {
            requireView().findViewById<AppCompatButton>(R.id.page_order_history_details_pay)
                .setText(R.string.send_google_pay_payment)
        }
        requireView().findViewById<AppCompatButton>(R.id.page_order_history_details_pay).setOnClickListener {
            // Unlike the OrderPaid event, this sends the page's own orderId and the value of
            // viewModel.order, not the value of the order passed to setData.
            NavigationRequest.toPage(
                PayUFragment.newInstance(
                    orderId.toString(),
                    viewModel.googlePayPayment != null,
                    viewModel.order.value()
                )
            ).go()
        }
        // When there are no dispatches, neither adapter gets new data, so both keep whatever they
        // showed before.
        if (order.dispatches().isNotEmpty()) {
            dispatchesAdapter.setData(order.dispatches())
            // Flattened list: each dispatch id followed by that dispatch's products
            val allItems = mutableListOf<Any>()
            order.dispatches().forEach {
                // With dispatch A holding p1 and p2 and dispatch B holding p3, the list becomes [A
                // id, p1, p2, B id, p3].
                allItems.add(it.id())
                it.products().forEach { product ->
                    product.setupDispatchSender(it.dispatchSender())
                    product.setupDs(it.isDs())
                }
                allItems.addAll(it.products())
            }
            // The order number and parent fragment manager go along with the items.
            productsAdapter.setData(allItems, order.number(), parentFragmentManager)
        }
    }

    /**
     * Each of the four rows is hidden when its value is null or blank, but its text is set either
     * way. The street row shows the address name, the city row addressLine1 and the phone row
     * addressLine2.
     */
    private fun setupShippingAddress(order: BaseOrderDetails) {
        val shippingAddress = order.deliveryAddress()
        val shippingAddressType = order.deliveryAddressType()
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_package_type), !shippingAddressType.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_package_type).text =
            shippingAddressType?.trim()
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_street), !shippingAddress?.name.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_street).text =
            shippingAddress?.name
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_city), !shippingAddress?.addressLine1.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_city).text =
            shippingAddress?.addressLine1
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_phone), !shippingAddress?.addressLine2.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_delivery_phone).text =
            shippingAddress?.addressLine2
    }

    /**
     * Mirrors the shipping setup for the invoice address. The person-name row shows the trimmed
     * invoice address type.
     */
    private fun setupBillingAddress(order: BaseOrderDetails) {
        val billingAddress = order.invoiceAddress()
        val billingAddressType = order.invoiceAddressType()
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_billing_person_name), !billingAddressType.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_billing_person_name).text =
            billingAddressType?.trim()
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_billing_street), !billingAddress?.name.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_billing_street).text =
            billingAddress?.name
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_billing_city), !billingAddress?.addressLine1.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_billing_city).text =
            billingAddress?.addressLine1
        UI.visible(requireView().findViewById<TextView>(R.id.page_order_history_details_billing_phone), !billingAddress?.addressLine2.isNullOrBlank())
        requireView().findViewById<TextView>(R.id.page_order_history_details_billing_phone).text =
            billingAddress?.addressLine2
    }

    override fun onStart() {
        super.onStart()
        // Registering only between onStart and onStop means onStatusChanged, which calls
        // requireView, is only delivered while the fragment is started.
        Event.Bus.register(OnStatusChangedListener::class.java, this)
    }

    override fun onStop() {
        super.onStop()
        Event.Bus.unregister(OnStatusChangedListener::class.java, this)
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onCreate.
         */
        private val ORDER_HISTORY_ID: String = "ORDER_HISTORY_ID"

        @JvmStatic
        fun newInstance(order_history_id: Long): OrderHistoryDetailsPage {
            val args = Bundle()
            args.putLong(ORDER_HISTORY_ID, order_history_id)
            val fragment = OrderHistoryDetailsPage()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStatusChanged(status: String) {
        // Replaces the status text set by setData. A later OrderFetched state would overwrite it
        // again with the order's own status.
        requireView().findViewById<TextView>(R.id.page_orders_history_details_status).text =
            Tools.emptyIfNull(status)
    }
}
