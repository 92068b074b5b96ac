/*
 * Shows the shopping cart. It builds three recycler adapters over one BasketViewModel, then
 * observes the view model's LiveData streams (cart data, one-off events, quantity picks, product
 * count, progress and availability state) and redraws the matching views from each one. User
 * actions flow the other way: discount code, card and bottom-button callbacks, and the quantity
 * dialog's interactor call view model methods, which then publish new values. The view model is
 * created in onCreate, so it exists before onViewCreated adds observers, and setupRecyclers runs
 * before any observer so the lateinit adapters are ready. onResume reloads the cart, and bus
 * progress events reach the page only between onStart and onStop.
 */
package com.mivivik.library.Pages.BasketPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Events.ProgressEvent
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.Modules.TabView.view.CustomItemDivider
import com.mivivik.library.Pages.BasketPage.adapter.BasketCouponsRecyclerAdapter
import com.mivivik.library.Pages.BasketPage.adapter.BasketProductsRecyclerAdapter
import com.mivivik.library.Pages.BasketPage.adapter.BasketVouchersRecyclerAdapter
import com.mivivik.library.Pages.BasketPage.dialog.BasketCountEditDialog
import com.mivivik.library.Pages.BasketPage.models.CartSummary
import com.mivivik.library.Pages.BasketPage.view.BasketBottomButtonsView
import com.mivivik.library.Pages.BasketPage.view.DiscountCodeView
import com.mivivik.library.Pages.BasketPage.view.SmykCardView
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.LoginPage.LoginWithoutRegister
import com.mivivik.library.Pages.Order.delivery.OrderDeliveryPage
import com.mivivik.library.R
import com.mivivik.library.Rest.CartHelper
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.setVisible
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui
import com.inverce.mod.events.Event

/**
 * Implements ProgressEvent so that code posting that event on the bus can show or hide this page's
 * loader.
 */
class BasketPage : BasePageFragment(), View.OnClickListener, ProgressEvent {

    /**
     * All three adapters are assigned in setupRecyclers; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var basketProductsRecyclerAdapter: BasketProductsRecyclerAdapter
    private lateinit var basketCouponsRecyclerAdapter: BasketCouponsRecyclerAdapter
    private lateinit var basketVouchersRecyclerAdapter: BasketVouchersRecyclerAdapter

    lateinit var viewModel: BasketViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider scopes the view model to this fragment, so the same instance, with its
        // LiveData values, is returned again after a configuration change instead of being built
        // anew by the factory.
        viewModel = ViewModelProvider(
                this,
                BasketViewModel.Factory()
        ).get(BasketViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_basket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        NavBarUtils.on(this).setBottomBar().setMenu().commit()

        // Creates the adapters before any observer below can call setData or submitList on them.
        setupRecyclers()

        requireView().findViewById<SimpleNavigationBar>(R.id.product_page_top_bar).setTitle(BASKET_TITLE)
        Ui.visible(requireView().findViewById<BasketBottomButtonsView>(R.id.page_basket_order_buttons), false)

        // A null cart is ignored and the screen keeps its previous content; each non-null cart
        // redraws every section below.
        viewModel.data.observe(viewLifecycleOwner) { cartView ->
            cartView ?: return@observe


            requireView().findViewById<DiscountCodeView>(R.id.page_basket_add_discount_code_view).also {
                it.setCode()
            }

            basketProductsRecyclerAdapter.setData(cartView.products)
            basketVouchersRecyclerAdapter.submitList(cartView.vouchers.vouchers)

            // The divider and the voucher wrapper are hidden together when there are no vouchers,
            // so an empty section leaves no stray divider.
            UI.visible(requireView().findViewById<View>(R.id.page_basket_divider_2), cartView.vouchers.vouchers.isNotEmpty())

            UI.visible(requireView().findViewById<LinearLayoutCompat>(R.id.page_basket_vouchers_recycler_wrapper), cartView.vouchers.vouchers.isNotEmpty())

            basketCouponsRecyclerAdapter.submitList(cartView.coupons)

            // Coupons follow the same rule: an empty list hides both the recycler and its divider.
            Ui.visible(requireView().findViewById<RecyclerView>(R.id.page_basket_coupons_recycler), cartView.coupons.isNotEmpty())
            Ui.visible(requireView().findViewById<View>(R.id.page_basket_divider_3), cartView.coupons.isNotEmpty())
            requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).setup(cartView.cards)
            setSummary(cartView.cartSummary)

            // The safe call plus == true maps a null summary and a false flag alike to hidden;
            // only an explicit true shows the separate-packages notice.
            UI.visible(
                    requireView().findViewById<View>(R.id.basket_multiple_packages_layout),
                    cartView.cartSummary?.dsCartWithSeparatePackages == true
            )

        }

        // Login state is read once here, and the discount and card views keep that value until the
        // view is created again.
        val isUserLoggedIn = User.getInstance().isLoggedIn
        requireView().findViewById<DiscountCodeView>(R.id.page_basket_add_discount_code_view).also {
            it.setUserLogged(isUserLoggedIn)
            it.onLoginClick = ::login
            // A function reference hands taps straight to the view model, so the view's callback
            // arguments must match useDiscountCode's parameters.
            it.onButtonClick = viewModel::useDiscountCode
        }

        requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).also {
            // The card view has its own discount code view, wired to the same login navigation.
            it.discountCodeView.setUserLogged(isUserLoggedIn)
            it.discountCodeView.onLoginClick = ::login
        }

        // Guests get the card view hidden, and its add-card callback is never set for them.
        if (!isUserLoggedIn) {
            requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).visibility = View.GONE
        } else {
            requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).visibility = View.VISIBLE
            requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).also {
                it.onAddCardButtonClick = ::addSmykCard
            }
        }

        requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).also {
            // An empty listener makes the view clickable, so taps on it are consumed instead of
            // reaching views beneath it.
            it.setOnClickListener { }
        }

        requireView().findViewById<BasketBottomButtonsView>(R.id.page_basket_order_buttons).also {
            it.onButtonClick = { button ->
                when (button) {
                    BasketBottomButtonsView.Button.MakeOrder -> {
                        makeOrder()
                    }
                    BasketBottomButtonsView.Button.Add -> {
                        // Add goes through the same addSmykCard path as the card view's own
                        // button.
                        addSmykCard()
                    }
                }
            }
        }

        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                BasketViewModel.Event.ShowLoginPage -> {
                    login()
                }
                is BasketViewModel.Event.Error -> {
                    // An error also hides the loader, so a failed request does not leave the
                    // progress overlay on screen; errors pass 0 to TopToast where messages pass 1.
                    TopToast.show(it.message, 0, 2500L)
                    progressBarAction(false)
                }
                is BasketViewModel.Event.Message -> {
                    // Prefers the literal text, falls back to the string resource, and drops the
                    // event when both are null.
                    val message = it.message ?: it.messageResId?.let { messageResId ->
                        getString(messageResId)
                    } ?: return@observe

                    TopToast.show(message, 1, 2500L)

                }
            }
        }
        // Each pick opens a new dialog with its current and maximum quantity; the dialog reports
        // the chosen number back through quantityInteractor.
        viewModel.eventPickQuantity.observe(viewLifecycleOwner) { pickQuantity ->
            BasketCountEditDialog.newInstance(quantityInteractor(pickQuantity), pickQuantity.currentQuantity, pickQuantity.maxQuantity).show()
        }
        // A quantity dialog the system recreated with this page (for example after a rotation) gets
        // its interactor again, for the pick the view model kept.
        viewModel.eventPickQuantity.value?.let { pickQuantity ->
            requireActivity().supportFragmentManager.fragments.filterIsInstance<BasketCountEditDialog>().forEach { it.interactor = quantityInteractor(pickQuantity) }
        }

        viewModel.productsCount.observe(viewLifecycleOwner) { count ->
            Event.Bus.post(ProductCounterListener::class.java).refreshCount()

            // Count 0 shows only the empty view and any positive count shows only the content; a
            // negative count would hide both.
            UI.visible(requireView().findViewById<Group>(R.id.page_basket_content_group), count > 0)
            UI.visible(requireView().findViewById<LinearLayoutCompat>(R.id.page_basket_no_items_view), count == 0)
        }

        // Progress from the view model and from the event bus both end in progressBarAction.
        viewModel.progressVisible.observe(viewLifecycleOwner) {
            progressBarAction(it)
        }

        viewModel.productsAvailabilityState.observe(viewLifecycleOwner) { state ->
            val (someProductsOutOfWarehouse, someProductsAreInLessQuantityThanRequire) = when (state) {
                ProductsAvailabilityState.SOME_PRODUCTS_OUT_OF_WAREHOUSE -> {
                    true to false
                }

                ProductsAvailabilityState.SOME_PRODUCTS_ARE_IN_LESS_QUANTITY_THAN_REQUIRE -> {
                    false to true
                }

                ProductsAvailabilityState.SOME_PRODUCTS_OUT_AND_LESS_IN_QUANTITY -> {
                    true to true
                }

                else -> {
                    false to false
                }
            }

            requireView().findViewById<FrameLayout>(R.id.some_products_are_not_available_layout).setVisible(someProductsOutOfWarehouse)
            requireView().findViewById<FrameLayout>(R.id.some_products_are_less_in_warehouse_layout).setVisible(someProductsAreInLessQuantityThanRequire)

        }
    }

    /**
     * Builds an interactor bound to one pick. The chosen number is compared with the quantity
     * captured at pick time: with current 2, choosing 2 returns early, while choosing 3 calls
     * acceptNewQuantity(3, 2, product, size, mark) and then refreshes the global product count.
     */
    private fun quantityInteractor(pickQuantity: BasketViewModel.PickQuantity) = object : BasketCountEditDialog.Interactor {
        override fun changeQuantity(quantity: Int) {
            if (quantity == pickQuantity.currentQuantity) return

            viewModel.acceptNewQuantity(
                    quantity,
                    pickQuantity.currentQuantity,
                    pickQuantity.product,
                    pickQuantity.size,
                    pickQuantity.mark
            )

            CartHelper.refreshProductCount()
        }
    }

    /**
     * A null or blank card number only resets the card view and sends nothing; otherwise the
     * number is passed to the view model.
     */
    internal fun addSmykCard() {
        val cardNumber = requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).getCardNumber()
        if (cardNumber.isNullOrBlank()) {
            requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).reset()
            return
        }

        viewModel.addNewSmykCard(requireView().findViewById<SmykCardView>(R.id.page_basket_smyk_card_view).getCardNumber())
        // A cart reload is requested right after the add call.
        viewModel.refreshV3()
    }

    private fun makeOrder() {
        // Unavailable products block checkout with a five-second toast. Otherwise begin-checkout
        // is reported for every user, but checkout is reported only for logged-in users, who go on
        // to delivery; guests go to LoginWithoutRegister instead.
        if (viewModel.hasUnavailableProducts()) {
            TopToast.show(
                    R.string.in_basket_not_product_not_available,
                    0,
                    5000L
            )
        }
        else {
            Tools.reporter.reportBeginCheckout(viewModel.cart)

            if (User.getInstance().isLoggedIn) {
                Tools.reporter.reportCheckout(viewModel.cart)

                NavigationRequest.toPage(OrderDeliveryPage.newInstance()).go()
            }
            else {
                NavigationRequest.toPage(LoginWithoutRegister.newInstance()).go()
            }
        }
    }

    private fun setSummary(summary: CartSummary?) {
        // A null summary leaves the previous summary values on screen.
        summary ?: return

        val extraDiscounts = CartUtil.calculateDiscount(summary)
        // The delivery text is the from string, a space and the formatted cost, since the cost
        // shown is a starting price.
        val shippingPriceString = IM.resources().getString(R.string.from) + " " + Tools.asPrice(summary.cartDeliveryCosts)

        requireView().findViewById<TextView>(R.id.item_basket_sum_value_of_products).text = Tools.asPrice(summary.cartValueAfterDiscounts)
        requireView().findViewById<TextView>(R.id.item_basket_sum_extra_discounts).text = Tools.asPrice(extraDiscounts)
        requireView().findViewById<TextView>(R.id.item_basket_sum_delivery).text = shippingPriceString
        requireView().findViewById<TextView>(R.id.item_basket_sum_payment).text = Tools.asPrice(summary.amountToPay)

        // The extra discounts row is hidden on every call, whatever the summary holds.
        UI.visible(requireView().findViewById<View>(R.id.item_basket_sum_extra_discounts_view), false)

        // The date block is visible only when both dates are non-empty, though the text below is
        // still set when it is hidden.
        UI.visible(
                requireView().findViewById<ConstraintLayout>(R.id.predicted_delivery_date_inner_layout),
                summary.deliveryDateTo.isNullOrEmpty().not() &&
                        summary.deliveryDateFrom.isNullOrEmpty().not()
        )

        // Without an end date only the start date is shown; within one month the start date omits
        // its month, so the month is named once, otherwise both dates are written in full.
        if (summary.deliveryDateTo.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.predicted_delivery_date_value_text_view).text =
                    Tools.convertDateDelivery(summary.deliveryDateFrom)
        } else {
            if (Tools.isSameMonthInTwoDates(summary.deliveryDateTo, summary.deliveryDateFrom)) {
                requireView().findViewById<TextView>(R.id.predicted_delivery_date_value_text_view).text =
                        Tools.convertDateDeliveryWithOutMonth(summary.deliveryDateFrom) + " - " + Tools.convertDateDelivery(summary.deliveryDateTo)
            } else {
                requireView().findViewById<TextView>(R.id.predicted_delivery_date_value_text_view).text =
                        Tools.convertDateDelivery(summary.deliveryDateFrom) + " - " + Tools.convertDateDelivery(summary.deliveryDateTo)
            }
        }

    }

    /**
     * Opens the login page through SpecialPage.Login, shared by both discount code views.
     */
    internal fun login() {
        NavigationRequest.toPage(SpecialPage.Login).go()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so bus progress events reach the page only while it
        // is started and its view exists for requireView.
        Event.Bus.register(ProgressEvent::class.java, this)
    }

    override fun onStop() {
        super.onStop()
        Event.Bus.unregister(ProgressEvent::class.java, this)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first display and returns from other pages, so the
        // cart and the global product count are reloaded each time.
        viewModel.refresh()
        CartHelper.refreshProductCount()
    }

    override fun progressBarAction(isVisible: Boolean) {
        setProgressVisibility(isVisible)
    }

    private fun setupRecyclers() {
        basketProductsRecyclerAdapter = BasketProductsRecyclerAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.page_basket_recycler).also {
            it.adapter = basketProductsRecyclerAdapter
        }

        basketCouponsRecyclerAdapter = BasketCouponsRecyclerAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.page_basket_coupons_recycler).also {
            // Only the coupons list gets a divider decoration; a fresh RecyclerView each time the
            // view is created keeps it from being added twice.
            it.addItemDecoration(CustomItemDivider(context, false))
        }
        requireView().findViewById<RecyclerView>(R.id.page_basket_coupons_recycler).also {
            it.adapter = basketCouponsRecyclerAdapter
        }

        basketVouchersRecyclerAdapter = BasketVouchersRecyclerAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.page_basket_vouchers_recycler).also {
            it.adapter = basketVouchersRecyclerAdapter
        }
    }

    private fun setProgressVisibility(visibility: Boolean) {
        UI.visible(requireView().findViewById<FrameLayout>(R.id.page_basket_loader), visibility)
    }

    /**
     * Tells the navigation layer that this page is the cart.
     */
    override fun specialPage(): SpecialPage? {
        return SpecialPage.Cart
    }

    override fun onClick(v: View) {

    }

    companion object {
        /**
         * Fixed title set on the top bar in onViewCreated.
         */
        private const val BASKET_TITLE = "Koszyk"

        @JvmStatic
        fun newInstance(): BasketPage {
            return BasketPage()
        }
    }
}
