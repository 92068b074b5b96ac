/*
 * Runs the PayU payment screen for an order: it reads an optional repay order id, a Google Pay
 * flag and an amount from its arguments, then wires a payment chooser widget to PayuOrderViewModel
 * and reacts to the view model's LiveData events by starting the web, CVV, BLIK or Google Pay
 * flows. Results from those flows come back through onAppActivityResult, which the fragment
 * receives by registering itself on Event.Bus while attached. Each flow ends in paymentSuccess or
 * paymentError. Both clear the navigation stack and open OrderConfirmPage, or Home when an error
 * arrives before any order was created.
 */
package com.mivivik.library.Pages.Order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Pages.Order.payu.PaymentChooserController
import com.mivivik.library.Pages.Order.payu.PayuOrderViewModel
import com.mivivik.library.Pages.Order.payu.model.PaymentError
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.dialogs.snackbar.model.ActivityResultListener
import com.mivivik.library.Utility.im.linq.Linq
import com.inverce.mod.events.Event
import com.payu.android.front.sdk.payment_add_card_module.service.CvvValidationService
import com.payu.android.front.sdk.payment_add_card_module.status.CvvPaymentStatus
import com.payu.android.front.sdk.payment_library_card_scanner.scanner.pay.card.PayCardScanner
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_google_pay_adapter.GooglePayAdapter
import com.payu.android.front.sdk.payment_library_google_pay_module.builder.Cart
import com.payu.android.front.sdk.payment_library_google_pay_module.model.Currency
import com.payu.android.front.sdk.payment_library_google_pay_module.service.GooglePayService
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.service.BlikAmbiguityService
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod
import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus
import com.payu.android.front.sdk.payment_library_webview_module.web.service.WebPaymentService
import kotlinx.android.synthetic.main.fragment_payu.*

class PayUFragment : BasePageFragment(), ActivityResultListener {
    private var googlePayService: GooglePayService? = null
    // Holds a string resource id for an error from a web payment result; onResume shows it and
    // then sets it back to null.
    var errorToShow: Int? = null
    val TAG = "PayU"

    // Created lazily and scoped to this fragment, so each event observer registered in
    // onViewCreated reads from the same view model instance.
    private val payuViewModel: PayuOrderViewModel by lazy {
        ViewModelProvider(this).get(PayuOrderViewModel::class.java)
    }

    private var repayOrderId: String? = null
    // Set from the arguments; when true together with a repay order id, onViewCreated resends the
    // Google Pay result instead of waiting for the user to pay.
    private var payedByGooglePay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments every value stays at its default: repayOrderId and amountToPay are
        // null and payedByGooglePay is false. A bundle that lacks a key gives Bundle's own
        // defaults, so newInstanceWithAmountToPay(12.5) leaves repayOrderId null and
        // payedByGooglePay false.
        repayOrderId = arguments?.getString(REPAY_ORDER_ID)
        payuViewModel.amountToPay = arguments?.getDouble(AMOUNT_TO_PAY)
        payedByGooglePay = arguments?.getBoolean(PAYED_BY_GOOGLE_PAY) ?: false
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // The bus delivers activity results to onAppActivityResult only while this registration is
        // in place.
        Event.Bus.register(ActivityResultListener::class.java, this)
    }

    override fun onDetach() {
        super.onDetach()
        Event.Bus.unregister(ActivityResultListener::class.java, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payu, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the property into a local val so the null check below smart-casts it to String.
        val repayOrderId = repayOrderId
        if (payedByGooglePay && repayOrderId != null) {
            // The progress bar turns off again when paymentErrorEvent fires (see
            // observePaymentError).
            payuViewModel.showProgress.value = true
            payuViewModel.resendGooglePayResult(repayOrderId)
        }

        // Must run before initPaymentChooserWidget, because it creates the googlePayService that
        // the widget's Google Pay adapter is built from. If the order were swapped, the adapter
        // would be null.
        populateData()
        page_order_payment_top_bar.hideBasket(true)
        if (!User.getInstance().isLoggedIn()) {
            payment_chooser_widget.cleanPaymentMethods()
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when the view is recreated.
        payuViewModel.showProgress.observe(viewLifecycleOwner) {
            UI.visible(fragment_finalize_order_payment_progress_bar, it)
        }
        initPaymentChooserWidget()
        observePaymentMethodChange()
        observePaymentError()
        observePaymentEvent()
        observePaymentSuccess()
        observeBlikInvalidCodeEvent()
        observeCvvValidationEvent()
        observeGooglePayEvent()
        observeBlikAmbiguityEvent()
        onPaymentButtonClick()
    }

    private fun populateData() {
        // The view model reaches the widget only through this controller.
        payuViewModel.paymentChooserController = getPaymentChooserController()
        googlePayService = GooglePayService(activity)
        payuViewModel.clearPaymentMethods()
    }

    private fun initPaymentChooserWidget() {
        payment_chooser_widget.setPaymentMethodsAdapter(googlePayService?.let { GooglePayAdapter(it) })
        payment_chooser_widget.setCardScannerAPI(PayCardScanner())
    }

    // Returns an adapter whose methods read payment_chooser_widget each time they are called, so
    // the view model always sees the current selection, BLIK code state and chosen method.
    private fun getPaymentChooserController(): PaymentChooserController {
        return object : PaymentChooserController {

            override fun isPaymentMethodSelected(): Boolean {
                return payment_chooser_widget.isPaymentMethodSelected()
            }

            override fun isBlikAuthorizationCodeNeeded(): Boolean {
                return payment_chooser_widget.isBlikAuthorizationCodeNeeded()
            }

            override fun getBlikAuthorizationCode(): String? {
                return payment_chooser_widget.getBlikAuthorizationCode()
            }

            override fun isBlikAuthorizationCodeProvided(): Boolean {
                return payment_chooser_widget.isBlikAuthorizationCodeProvided()
            }

            override fun getPaymentMethod(): PaymentMethod? {
                return payment_chooser_widget.getPaymentMethod().getValue()
            }

            override fun cleanPaymentMethods() {
                payment_chooser_widget.cleanPaymentMethods()
            }
        }
    }

    private fun observePaymentMethodChange() {
        // The pay button stays disabled until the widget reports a non-null payment method, and is
        // disabled again when the selection is cleared.
        payment_chooser_widget.getPaymentMethod().observe(viewLifecycleOwner) { paymentMethod: PaymentMethod? ->
            page_order_payment_payment_button.isEnabled = paymentMethod != null
        }
    }

    private fun observePaymentEvent() {
        payuViewModel.paymentEvent.observe(viewLifecycleOwner) { paymentDetails ->
            if (paymentDetails != null) {
                activity?.let {
                    // Starts the PayU web payment from the hosting activity; its result returns
                    // through onAppActivityResult under request code 501.
                    WebPaymentService.pay(it, paymentDetails)
                }
            }
        }
    }

    private fun observeCvvValidationEvent() {
        payuViewModel.cvvValidationEvent.observe(viewLifecycleOwner) { s ->
            if (s != null) {
                handleCvvValidation(s)
            }
        }
    }

    private fun observeGooglePayEvent() {
        payuViewModel.googlePayEvent.observe(viewLifecycleOwner) {
            // The event value is passed along with the cart. With no price in the view model there
            // is no cart, and the payment is ended with the generic error.
            createCart()?.let { cart ->
                googlePayService?.requestGooglePayCard(cart, it, "PayU")
            } ?: run {
                paymentError(R.string.payment_status_error)
            }
        }
    }

    private fun observeBlikAmbiguityEvent() {
        payuViewModel.blikAmbiguityEvent.observe(viewLifecycleOwner) {
            activity?.let {
                // Opens the BLIK choice screen; the selection comes back through
                // handleBlikAmbiguityResult. Without an activity only an info dialog is shown, and
                // navigation does not change.
                BlikAmbiguityService.selectAmbiguityBlik(it)
            } ?: run {
                InfoDialog.showInfo(R.string.payment_status_error)
            }
        }
    }

    private fun observeBlikInvalidCodeEvent() {
        payuViewModel.blikInvalidCodeEvent.observe(viewLifecycleOwner) {
            InfoDialog.showError(it)
        }
    }

    private fun observePaymentError() {
        payuViewModel.paymentErrorEvent.observe(viewLifecycleOwner) {
            // Stops the progress shown while a resent Google Pay result is pending, before the
            // error handling moves to another page.
            payuViewModel.showProgress.value = false
            paymentError(it)
        }
    }

    private fun observePaymentSuccess() {
        payuViewModel.paymentSuccessEvent.observe(viewLifecycleOwner) { pair ->
            paymentSuccess(pair.second)
        }
    }


    private fun onPaymentButtonClick() {
        page_order_payment_payment_button.setOnClickListener {
            // A null repayOrderId means a new payment. Otherwise the stored order id goes to the
            // view model.
            payuViewModel.pay(repayOrderId)
        }
    }

    private fun handleCvvValidation(cvvPaymentUrl: String) {

        // Statuses other than the three handled below are ignored, so the screen stays as it is. A
        // CVV success opens the confirmation page with verify set to false.
        CvvValidationService.validateCvv(
            parentFragmentManager,
            AuthorizationDetails.Builder()
                .withLink(cvvPaymentUrl)
                .build()
        ) { cvvPaymentStatus ->
            when (cvvPaymentStatus) {
                CvvPaymentStatus.SUCCESS -> paymentSuccess()
                CvvPaymentStatus.PAYMENT_ERROR -> paymentError(R.string.payment_status_error)
                CvvPaymentStatus.CANCEL_PAYMENT -> paymentError(R.string.payment_cancel)
                else -> {
                }
            }
        }

    }


    private fun createCart(): Cart? {
        // The currency is always PLN and the total is the view model's price. A null price gives a
        // null cart.
        return payuViewModel.price?.let { price ->
            Cart.Builder().withTotalPrice(price).withCurrency(Currency.PLN).build()
        }
    }

    // Returns true when the result could not be handled and a generic error should be shown
    private fun handlePaymentResult(requestCode: Int, data: Intent?, resultCode: Int) {
        // The request code picks a handler. Each handler returns true when it could not use the
        // result, and only then is the generic payment error shown. Unknown request codes give
        // false and are ignored.
        if (when (requestCode) {
                // web payment
                501 -> handleWebPaymentResult(data)
                // BLIK ambiguity selection
                502 -> handleBlikAmbiguityResult(data)
                // Google Pay
                1236 -> handleGooglePayResult(resultCode, data)
                else -> false
            }
        ) {
            paymentError(R.string.payment_status_error)
        }
    }

    private fun handleBlikAmbiguityResult(data: Intent?): Boolean {
        // Returns true when there is no data, when no BLIK choice can be extracted, or when
        // createOrder's result is null. In those cases the caller shows the generic error.
        if (data == null) return true

        return BlikAmbiguityService
            .extractSelectedBlikResult(data)
            ?.let { paymentMethod ->
                payuViewModel.createOrder(paymentMethod, payuViewModel.createdOrderId)
            } == null
    }

    private fun handleGooglePayResult(resultCode: Int, data: Intent?): Boolean {
        // RESULT_OK goes on to create the order with the Google Pay token. RESULT_CANCELED ends
        // the payment with the cancel message. Any other code returns true, so the caller shows
        // the generic error.
        return when (resultCode) {
            Activity.RESULT_OK -> {
                if (data == null) return true
                // A null token response still creates the order, with a null token.
                val googlePayTokenResponse = googlePayService?.handleGooglePayResultData(data)
                val paymentMethod =
                    payment_chooser_widget.getPaymentMethod().getValue() ?: return true
                payuViewModel.createOrder(
                    paymentMethod,
                    payuViewModel.createdOrderId,
                    googlePayTokenResponse?.googlePayToken
                )
                false
            }
            Activity.RESULT_CANCELED -> {
                paymentError(R.string.payment_cancel)
                false
            }
            // Google Pay error result
            1 -> {
                paymentError(
                    googlePayService?.handleGooglePayErrorStatus(data)?.errorMessage ?: "GooglePay Error"
                )
                false
            }
            else -> true
        }
    }

    // Returns true only for missing data. Any extracted result, even an error, returns false, so
    // the caller never adds the generic error on top.
    private fun handleWebPaymentResult(data: Intent?): Boolean {
        if (data == null) return true

        val paymentResult = WebPaymentService.extractPaymentResult(data)

        Log.v("FinalizeOrder", paymentResult.toString())

        when (paymentResult?.webPaymentStatus) {
            // Errors are stored rather than shown at once, and onResume shows them once the
            // fragment is active again. A success and a CVV continuation act immediately.
            null -> errorToShow = R.string.payment_status_error
            WebPaymentStatus.SUCCESS -> paymentSuccess()
            // The continuation URL is read with get() and passed to the CVV check, whose status
            // then decides success or failure.
            WebPaymentStatus.WARNING_CONTINUE_CVV -> handleCvvValidation(paymentResult.continuePaymentUrl.get())
            WebPaymentStatus.PAYMENT_ERROR -> errorToShow = R.string.payment_status_error
            WebPaymentStatus.CANCEL_PAYMENT -> errorToShow = R.string.payment_cancel
            WebPaymentStatus.SSL_VALIDATION_ERROR -> errorToShow = R.string.payment_status_error
            else -> errorToShow = R.string.payment_status_error
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Shows the error only once: it is cleared right after being passed to paymentError.
        val err = errorToShow
        if (err != null) {
            paymentError(err)
            errorToShow = null
        }
    }

    fun paymentSuccess(verify: Boolean = false) {
        // The stack is cleared before the confirmation page is pushed, so leaving the confirmation
        // page does not return to this payment screen.
        NavigationRequest.clearStack(Linq.Not(Linq.ANY())).go()
        NavigationRequest.toPage(
            OrderConfirmPage.newInstance(
                payuViewModel.createdOrderId,
                verify
            )
        ).go()

        payment_chooser_widget.cleanPaymentMethods()
    }

    // With endPayment false, only the widget's selection is cleared and the error dialog is shown,
    // so the user stays here and can retry. A null error becomes the generic payment error text.
    fun paymentError(error: String?, endPayment: Boolean = true) {
        // Read while this page is attached: clearing the stack below removes it at once.
        val message = error ?: getString(R.string.payment_status_error)
        payment_chooser_widget.cleanPaymentMethods()
        if (endPayment) {
            NavigationRequest.clearStack(Linq.Not(Linq.ANY())).go()
            // When an order already exists, the user lands on its confirmation page with verify
            // false. Otherwise the user is taken to Home.
            if (payuViewModel.createdOrderId != null) {
                NavigationRequest.toPage(
                    OrderConfirmPage.newInstance(
                        payuViewModel.createdOrderId,
                        false
                    )
                ).go()
            } else {
                NavigationRequest.toPage(SpecialPage.Home).go()
            }
        }
        InfoDialog.showError(message)
    }

    // Resolves the resource into text before delegating, so the text is read while the fragment is
    // still attached.
    fun paymentError(strRes: Int) = paymentError(getString(strRes))
    // Lets the view model's error decide both the message and whether the payment ends.
    fun paymentError(error: PaymentError) = paymentError(error.error, error.endPayment)

    override fun onAppActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Called through Event.Bus for each activity result while this fragment is attached,
        // including results for other request codes, which handlePaymentResult ignores.
        handlePaymentResult(requestCode, data, resultCode)
    }

    companion object {
        /**
         * Argument keys read back in onCreate.
         */
        private const val REPAY_ORDER_ID = "repay_order_id"
        private const val PAYED_BY_GOOGLE_PAY = "payed_by_google_pay"
        private const val AMOUNT_TO_PAY = "amount_to_pay"

        @JvmStatic
        fun newInstance() = PayUFragment()

        @JvmStatic
        fun newInstance(repayOrderId: String, payedByGooglePay: Boolean, amountToPay: Double): PayUFragment {
            return PayUFragment().apply {
                addArgumentString<PayUFragment>(REPAY_ORDER_ID, repayOrderId)
                addArgumentBoolean<PayUFragment>(PAYED_BY_GOOGLE_PAY, payedByGooglePay)
                addArgumentDouble<PayUFragment>(AMOUNT_TO_PAY, amountToPay)
            }
        }

        @JvmStatic
        fun newInstanceWithAmountToPay(amountToPay: Double): PayUFragment {
            return PayUFragment().apply {
                addArgumentDouble<PayUFragment>(AMOUNT_TO_PAY, amountToPay)
            }
        }
    }

}
