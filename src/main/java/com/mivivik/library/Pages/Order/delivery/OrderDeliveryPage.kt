/*
 * Shows the delivery step of placing an order and links it to an OrderViewModel created for the
 * Delivery stage. The view model's LiveData drives the screen: adapterItems fills the list, event
 * becomes toasts, dialogs or navigation, and inProgress toggles the progress bar. The page also
 * listens on Event.Bus for keyboard, progress and map callbacks, but only between onResume and
 * onPause. The view binding exists only between onCreateView and onDestroyView, so every view
 * access goes through a nullable binding.
 */
package com.mivivik.library.Pages.Order.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Events.ProgressEvent
import com.mivivik.library.Pages.BasketPage.BasketPage
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.Order.model.delivery.DeliveryInfo
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.payment.FinalizeOrderPaymentFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.im.linq.Linq
import com.mivivik.library.Utility.onUi
import com.mivivik.library.Utility.setVisible
import com.mivivik.library.databinding.PageOrderDeliveryBinding
import com.mivivik.library.systemcompat.map.DeliveryPointsMapFragment
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event
import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator

class OrderDeliveryPage : BasePageFragment(), OnKeyboardSizeChanged, ProgressEvent, MapInteractions {
    private var binding: PageOrderDeliveryBinding? = null
    private lateinit var viewModel: OrderViewModel
    private lateinit var adapter: MakeOrderAdapter
    /**
     * Set only by progressBarAction, where it mirrors the last visibility passed in.
     */
    private var requestEnqueued = false
    /**
     * Fragment fields outlive onDestroyView, so this object is created once, in the LOADING state,
     * and is reused when the view is recreated.
     */
    private var deliveryInfo: DeliveryInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so that the observers registered in onViewCreated always find it
        // initialised; the factory passes in the Delivery stage.
        viewModel = ViewModelProvider(this, OrderViewModel.Factory(OrderViewModel.Stage.Delivery))[OrderViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageOrderDeliveryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()

        if (deliveryInfo == null) deliveryInfo = DeliveryInfo().apply { setState(DeliveryInfo.State.LOADING) }
        // The lateinit adapter is assigned here, before the observers that call setData and
        // refreshFilterButton are registered.
        setupRecyclerView()
        viewModel.adapterItems.observe(viewLifecycleOwner) {
            adapter.setData(it, true)
            // Each new list is shown from its first item.
            binding?.orderDeliveryRecyclerView?.scrollToPosition(0)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                OrderViewModel.Event.NoSearchResults -> TopToast.show(R.string.error_cc_store_not_found, 0, 2500L)
                is OrderViewModel.Event.WrongAddressSearchInput -> InfoDialog.show(R.string.city_or_zipcode_incorrect)
                is OrderViewModel.Event.Error -> it.throwable?.message?.let { msg -> TopToast.show(msg, 0, 5000L) }
                is OrderViewModel.Event.PlaceOrderError -> it.throwable?.message?.let { msg ->
                    TopToast.show(msg, 0, 5000L)
                    // The cart is opened only when the throwable and its message are both
                    // non-null; otherwise the event does nothing.
                    NavigationRequest.clearStack(Linq.Not(Linq.ANY())).go()
                    NavigationRequest.toPage(SpecialPage.Cart).go()
                }
                is OrderViewModel.Event.ShowMap -> NavigationRequest.toPage(DeliveryPointsMapFragment.newInstance(it.points, it.location)).go()
                is OrderViewModel.Event.UpdateFilterButton -> adapter.refreshFilterButton()
                is OrderViewModel.Event.SomeProductsNotAvailableOrLessThanRequired -> {
                    // Stack entries that are BasketPage instances are cleared, and then a fresh
                    // BasketPage is pushed.
                    NavigationRequest.clearStack { it is BasketPage }.go()
                    NavigationRequest.toPage(BasketPage.newInstance()).go()
                }
                else -> {}
            }
        }
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData ever holds null.
            UI.visible(binding?.progressBar, it!!)
        }


    }


    override fun onPickupPointSelected(point: PostLikeDeliveryPoint?) {
        // A null point is ignored, and only its pni reaches the view model.
        point?.let { viewModel.selectPickupPoint(it.pni) }
    }

    private fun setupRecyclerView() {
        // The adapter receives allowRecyclerInteractions as a callback so it can block touches on
        // the list.
        adapter = MakeOrderAdapter(viewModel, ::allowRecyclerInteractions)
        binding?.orderDeliveryRecyclerView?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Qualified because, inside run, a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@OrderDeliveryPage.adapter
            itemAnimator = OvershootInRightAnimator()
            // RecyclerView item animator durations are in milliseconds.
            itemAnimator?.addDuration = 300
            itemAnimator?.removeDuration = 300
        }
    }

    internal fun allowRecyclerInteractions(allow: Boolean) {
        // Calls from other threads are posted to the UI thread, which repeats this method, and
        // then return at once.
        if (!Ui.isUiThread()) return onUi { allowRecyclerInteractions(allow) }
        binding?.interactionBlocker?.setVisible(!allow)
    }

    private fun setListeners() {
        binding?.pageOrderDeliveryPaymentButton?.setOnClickListener {
            // A null value counts as false, so the payment page opens only when the value is
            // exactly true.
            if (viewModel.hasDeliveryAndInvoiceAddress.value == true) {
                NavigationRequest.toPage(FinalizeOrderPaymentFragment.newInstance()).go()
            } else {
                if (viewModel.userSelectDeliveryChannel) {
                    val hasDeliveryAddress = viewModel.selectedDeliverChannel?.selectedAddress != null
                    val hasBillingAddress = viewModel.deliveryAndPayment?.billingAddress != null

                    // Which toast appears depends on which address is missing. For example, a
                    // delivery address with no billing address reaches the last branch. When both
                    // addresses exist, no toast appears.
                    if (!hasDeliveryAddress && !hasBillingAddress) {
                        TopToast.show(R.string.message_no_delivery_and_billing_addresses, 0, 2500L)
                    } else if (!hasDeliveryAddress) TopToast.show(R.string.message_no_billing_address, 0, 2500L)
                    else if (!hasBillingAddress) TopToast.show(R.string.message_no_invoice_address, 0, 2500L)

                    // Runs whenever a channel was selected, even when both flags are false.
                    viewModel.showAddressError(!hasDeliveryAddress, !hasBillingAddress)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Matches the unregistering in onPause, so bus callbacks arrive only while the page is
        // resumed.
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.register(ProgressEvent::class.java, this)
        Event.Bus.register(MapInteractions::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
        Event.Bus.unregister(ProgressEvent::class.java, this)
        Event.Bus.unregister(MapInteractions::class.java, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. call, such as progressBarAction, does nothing to the view.
        binding = null
    }

    override fun specialPage(): SpecialPage = SpecialPage.Cart
    override fun progressBarAction(isVisible: Boolean) {
        requestEnqueued = isVisible
        Ui.visible(binding?.progressBar, isVisible)
    }

    /**
     * Changes in keyboard size have no effect on this page.
     */
    override fun softInputSizeChanged(height: Int, oldHeight: Int) {}

    companion object {
        /**
         * Lets Java code call OrderDeliveryPage.newInstance() without going through the companion
         * object.
         */
        @JvmStatic
        fun newInstance() = OrderDeliveryPage()
    }
}
