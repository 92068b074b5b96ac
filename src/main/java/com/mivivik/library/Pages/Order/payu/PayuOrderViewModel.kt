/*
 * Runs the payment step of an order through the PayU SDK. pay() reads the method chosen in
 * paymentChooserController and checks the BLIK code rules, then calls createOrder. createOrder
 * builds a CreateOrderRequest and either creates a new order or repays an existing one through the
 * v3 REST interface. Requests run on the io scheduler and results return on the main thread, where
 * handleOrderCreateResponse checks the PayU status and routes by payment type, and
 * handleOrderCreateError retries, shows a Google Pay retry dialog or reports an error. The screen
 * learns every outcome only through one-shot SingleLiveEvent values, while createdOrderId,
 * lastUsedBlikToken and tokenSaved carry state between successive calls.
 */
package com.mivivik.library.Pages.Order.payu

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivivik.library.Actions.internal.ApiError
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.DataSources.sources.SmykRoomDatabase
import com.mivivik.library.Pages.Order.SingleLiveEvent
import com.mivivik.library.Pages.Order.payu.model.BlikData
import com.mivivik.library.Pages.Order.payu.model.CreateOrderGuestRequest
import com.mivivik.library.Pages.Order.payu.model.CreateOrderRequest
import com.mivivik.library.Pages.Order.payu.model.PayMethod
import com.mivivik.library.Pages.Order.payu.model.PaymentError
import com.mivivik.library.Pages.Order.payu.model.rest.OrderCreateResponse
import com.mivivik.library.PayUCfg
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.RestInterfaceV3
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.getStr
import com.mivivik.library.Utility.onBg
import com.mivivik.library.Utility.Tools
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.payu.android.front.sdk.payment_library_core_android.events.AuthorizationDetails
import com.payu.android.front.sdk.payment_library_core_android.events.PaymentAuthorization
import com.payu.android.front.sdk.payment_library_payment_methods.model.BlikAmbiguityPaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethodCreator
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

class PayuOrderViewModel : BaseViewModel() {
    /**
     * The v3 interface creates and repays orders; the repository built on the v2 service is used
     * here only to fetch the final order summary for purchase reporting.
     */
    private val api: RestInterfaceV3 = Rest.getServiceRest3()
    val payuRepository = PayURepository(Rest.getServiceRest2())
    /**
     * Holds the last redirect authorization built by prepareAuthDetails, assigned just before it
     * is emitted on paymentEvent.
     */
    private var authorizationDetails: AuthorizationDetails? = null
    /**
     * Order currently being paid. It is set from create responses, from BLIK_TOKENS creation, from
     * BLIK ambiguity, from a failed repay and from resendGooglePayResult. It then serves as the
     * fallback id for purchase reporting, the key for a saved Google Pay token and the target of a
     * dialog retry.
     */
    var createdOrderId: String? = null
    /**
     * Value of the last non-ambiguity method sent by a logged-in user, reused as the token when a
     * BLIK alternative is chosen.
     */
    var lastUsedBlikToken: String? = null
    /**
     * Becomes true once a Google Pay token is stored or resent, so handleOrderCreateError asks the
     * dialog to save the token only while it is false.
     */
    var tokenSaved: Boolean = false
        set(value) {
            field = value
        }
    var price: Int? = null
    /**
     * Sent in the guest repay request, with an empty string when unknown, and replaced by the
     * email from each create response.
     */
    var customerEmail: String? = null
    /**
     * Counts automatic retries of a failed request. pay() resets it, and isRequestCanBeRecreate
     * stops retrying once it exceeds 3.
     */
    private var requestsCount = 0
    /**
     * pay() sets this to true at the start of each attempt.
     */
    var showProgress = MutableLiveData<Boolean>()

    /**
     * Each event below is written only through its private SingleLiveEvent and exposed as
     * read-only LiveData.
     */
    private val _paymentErrorEvent = SingleLiveEvent<PaymentError>()
    val paymentErrorEvent: LiveData<PaymentError> = _paymentErrorEvent

    private val _blikInvalidCodeEvent = SingleLiveEvent<Int>()
    val blikInvalidCodeEvent: LiveData<Int> = _blikInvalidCodeEvent

    private val _blikAmbiguityEvent = SingleLiveEvent<Unit>()
    val blikAmbiguityEvent: LiveData<Unit> = _blikAmbiguityEvent

    private val _paymentEvent = SingleLiveEvent<AuthorizationDetails>()
    val paymentEvent: LiveData<AuthorizationDetails> = _paymentEvent

    private val _googlePayEvent = SingleLiveEvent<String>()
    val googlePayEvent: LiveData<String> = _googlePayEvent

    /**
     * Carries a message resource id and a flag that is true only for the asynchronous 202 outcome
     * and false for a completed payment.
     */
    private val _paymentSuccessEvent = SingleLiveEvent<Pair<Int, Boolean>>()
    val paymentSuccessEvent: LiveData<Pair<Int, Boolean>> = _paymentSuccessEvent

    private val _cvvValidationEvent = SingleLiveEvent<String>()
    val cvvValidationEvent: LiveData<String> = _cvvValidationEvent

    var paymentChooserController: PaymentChooserController? = null

    /**
     * Fetches the final order summary and passes it to the reporter's purchase report. Repay paths
     * call it before the request is sent, and handleOrderCreateResponse calls it after a new order
     * is created.
     */
    private fun loadDataToPurchaseEvent(orderId: String?) {
        // Falls back from the argument to createdOrderId and then to an empty id, so a null
        // argument reports the order already being paid.
        val finalOrderId = orderId ?: createdOrderId ?: ""


        viewModelScope.launch {
            addToDisposables(payuRepository.getFinalOrderSummary(finalOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finalOrderSummary ->
                    Tools.getReporter().reportPurchase(finalOrderSummary)
                }, {

                }))
        }

    }

    fun clearPaymentMethods() {
        paymentChooserController?.cleanPaymentMethods()
    }


    /**
     * Assigning a non-null amount also pushes it into the shared PaymentMethodsProvider; assigning
     * null leaves the provider's previous amount in place.
     */
    var amountToPay: Double? = null
        set(value) {
            field = value
            value?.let { it ->
                setAmountToPayInPayuProvider(it)
            }
        }

    fun setAmountToPayInPayuProvider(amountToPay: Double?) {
        PaymentMethodsProvider.amountToPay = amountToPay
    }

    /**
     * Entry point for the pay action, where repayOrderId is non-null when an existing order is
     * paid again. BLIK types are checked for an authorization code before any request is made,
     * BLIK_AMBIGUITY only re-asks for a choice, and any other type goes straight to createOrder.
     */
    fun pay(repayOrderId: String?) {
        val selectedPaymentMethod = paymentChooserController?.getPaymentMethod()
        // Restarts the retry budget so every user-initiated payment gets the full number of
        // automatic retries.
        requestsCount = 0
        showProgress.value = true
        when (selectedPaymentMethod?.paymentType) {
            // Generic BLIK always needs the code the user typed; without it the invalid-code event
            // fires and the progress indicator is cleared.
            PaymentType.BLIK_GENERIC -> {
                if (paymentChooserController?.isBlikAuthorizationCodeProvided() == true) {
                    selectedPaymentMethod?.let { paymentMethod ->
                        createOrder(
                            paymentMethod, repayOrderId, paymentChooserController?.getBlikAuthorizationCode()
                        )
                    }
                } else {
                    _blikInvalidCodeEvent.value = R.string.payment_generic_blik_code_not_provided
                    showProgress.value = false
                }
            }
            PaymentType.BLIK_TOKENS -> {
                // Saved BLIK tokens need a code only when the controller says so; otherwise the
                // order is sent with the token alone and no authorization code.
                if (paymentChooserController?.isBlikAuthorizationCodeNeeded() == true) {
                    if (paymentChooserController?.isBlikAuthorizationCodeProvided() == true) {
                        selectedPaymentMethod?.let { paymentMethod ->
                            createOrder(
                                paymentMethod,
                                repayOrderId,
                                paymentChooserController?.getBlikAuthorizationCode()
                            )
                        }
                    } else {
                        _paymentErrorEvent.value =
                            PaymentError(getStr(R.string.payment_generic_blik_code_not_provided), false)
                    }
                } else {
                    selectedPaymentMethod?.let { paymentMethod ->
                        createOrder(
                            paymentMethod,
                            repayOrderId
                        )
                    }
                }
            }
            // No request is sent for an ambiguous BLIK method; the event only asks the screen to
            // show the alternatives again.
            PaymentType.BLIK_AMBIGUITY -> {
                _blikAmbiguityEvent.postValue(Unit)
            }
            else -> {
                selectedPaymentMethod?.let { paymentMethod ->
                    createOrder(
                        paymentMethod,
                        repayOrderId
                    )
                }
            }
        }
    }

    /**
     * Resends a Google Pay token stored earlier for orderId. The lookup and the request both start
     * on a background thread through onBg.
     */
    fun resendGooglePayResult(orderId: String) {
        onBg {
            val payment = SmykRoomDatabase.googlePaymentDao().getPaymentForOrder(orderId)
            // Builds a pay-by-link method with the fixed Google Pay value, since the stored row
            // holds only the token.
            val googlePayPaymentMethod = PaymentMethodCreator.pblBuilder().withName("Google Pay").withValue("ap")
                .withBrandImageUrl("https://static.payu.com/images/mobile/logos/pbl_ap.png")
                .withStatus("ENABLED")
                .build()
            // Setting tokenSaved first stops a new failure from storing the same token again.
            createdOrderId = orderId
            tokenSaved = true
            // If no payment row or token is stored for the order, nothing is sent and no event
            // fires.
            payment?.paymentToken?.let { it1 -> createOrder(googlePayPaymentMethod, orderId, it1) }

        }
    }


    /**
     * Builds the request, sends it through createOrderOrRepay and hands the result to the response
     * or error handler. An authorizationCode is the BLIK code or the Google Pay token.
     */
    fun createOrder(
        paymentMethod: PaymentMethod, repayOrderId: String? = null, authorizationCode: String? = null
    ) {

        // PEX emits a payment error here, but the request below is still built and sent.
        if (paymentMethod.paymentType === PaymentType.PEX) {
            _paymentErrorEvent.value = PaymentError(getStr(R.string.payment_error), false)
        }
        // The request is built on the main thread, the network calls in concatMap run on io, and
        // both handlers run back on the main thread where event values are set.
        addToDisposables(
            getOrderCreateRequest(paymentMethod, authorizationCode).toObservable()
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
                .concatMap { createOrderRequest: CreateOrderRequest ->
                    createOrderOrRepay(
                        repayOrderId,
                        paymentMethod,
                        createOrderRequest
                    )
                }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { result -> handleOrderCreateResponse(result.getOrNull(), paymentMethod) },
                { ex: Throwable ->
                    handleOrderCreateError(
                        ex, paymentMethod, repayOrderId, authorizationCode
                    )
                })
        )
    }

    private fun wrapRepayOrder(single: Single<Response<OrderCreateResponse>>): Observable<Result<OrderCreateResponse?>> {
        return single.map { response -> wrapRepayOrderResponse(response) }.toObservable()
    }

    /**
     * Code 202 maps to success with no body. Any other response without a body throws
     * HttpException inside map, so it reaches handleOrderCreateError instead of the success
     * handler.
     */
    private fun wrapRepayOrderResponse(response: Response<OrderCreateResponse>): Result<OrderCreateResponse?> {
        return if (response.code() == 202) {
            Result.success(null)
        } else {
            response.body()?.let { Result.success(it) }
                ?: throw HttpException(response)
        }
    }

    /**
     * New-order path: creates the order, then lets createOrderSuccess decide whether a second call
     * is needed.
     */
    private fun sendCreateOrder(
        paymentMethod: PaymentMethod, request: CreateOrderRequest
    ): Observable<Result<OrderCreateResponse?>> {
        return api.createOrder(request).flatMapObservable { response: OrderCreateResponse ->
            createOrderSuccess(
                paymentMethod, request, response
            )
        }
    }

    private fun createOrderSuccess(
        paymentMethod: PaymentMethod, request: CreateOrderRequest, response: OrderCreateResponse
    ): ObservableSource<Result<OrderCreateResponse?>> {
        // For saved BLIK tokens the created order is repaid at once with the same request, so one
        // payment makes two calls and the order id is kept first.
        return if (paymentMethod.paymentType === PaymentType.BLIK_TOKENS) {

            createdOrderId = response.orderId
            wrapRepayOrder(api.repayForOrder(response.orderId, request))
        } else {
            Observable.just(Result.success(response))
        }
    }

    /**
     * Chooses the endpoint. With an order id it repays, as a user when logged in or as a guest
     * keyed by email and order id; without one it creates a new order. Both repay branches report
     * the purchase before sending.
     */
    private fun createOrderOrRepay(
        orderId: String?, paymentMethod: PaymentMethod, createOrderRequest: CreateOrderRequest
    ): ObservableSource<Result<OrderCreateResponse?>> {
        return if (orderId != null && User.getInstance().isLoggedIn()) {
            loadDataToPurchaseEvent(orderId)
            wrapRepayOrder(api.repayForOrder(orderId, createOrderRequest))
        } else if (orderId != null) {
            loadDataToPurchaseEvent(orderId)
            wrapRepayOrder(
                api.repayForOrderGuest(
                    CreateOrderGuestRequest(
                        customerEmail ?: "", orderId, createOrderRequest
                    )
                )
            )
        } else {
            sendCreateOrder(
                paymentMethod, createOrderRequest
            )
        }
    }

    /**
     * Shown only for Google Pay failures that carry a token. If saveToken is true the token is
     * stored before the dialog appears.
     */
    private fun showTryAgainDialog(
        paymentMethod: PaymentMethod, authorizationCode: String, saveToken: Boolean
    ) {
        if (saveToken) {
            saveGooglePaymentToken(paymentMethod, authorizationCode)
        }
        InfoDialog.showInfoTryAgain(getStr(R.string.google_pay_payment_request_dialog_error),
            object : IAction(null) {
                override fun performAction(v: View?, wrapper: ActionWrapper?) {
                    // Retry repays createdOrderId with the same token; the retry counter is not
                    // reset here.
                    createOrder(paymentMethod, createdOrderId, authorizationCode)
                }
            },
            object : IAction(null) {
                override fun performAction(v: View?, wrapper: ActionWrapper?) {
                    // Dismissing emits a PaymentError built with its default arguments.
                    _paymentErrorEvent.value = PaymentError()
                }
            })
    }

    private fun saveGooglePaymentToken(paymentMethod: PaymentMethod, authorizationCode: String) {
        // keeps the Google Pay token for the created order so the payment can be resent later
        onBg {
            // The flag is set on the background thread before the write, and the row is keyed by
            // createdOrderId or an empty id when none is known.
            tokenSaved = true
            SmykRoomDatabase.googlePaymentDao()
                .save(GooglePayPayment(createdOrderId ?: "", authorizationCode))
        }
    }

    /**
     * Called once a Google Pay payment completes, so its stored token is no longer kept for
     * resending.
     */
    private fun removeGooglePayPayment(orderId: String) {
        SmykRoomDatabase.googlePaymentDao().deletePaymentForOrder(orderId)
    }

    /**
     * Handles a successful call on the main thread: it records the order data, reports the
     * purchase and dispatches by payment type. The handler is reached only when isOCRValid accepts
     * the status, and isOCRValid has already emitted an error when it rejects one.
     */
    private fun handleOrderCreateResponse(
        response: OrderCreateResponse?,
        paymentMethod: PaymentMethod
    ) {

        // Only a 202 repay produces a null response, so that outcome is reported as an
        // asynchronous success.
        if (response == null) {
            _paymentSuccessEvent.value = R.string.payment_status_async to true
            return
        }
        customerEmail = response.email
        createdOrderId = response.orderId
        loadDataToPurchaseEvent(createdOrderId)
        price = response.payUResponse?.totalAmount

        var googlePayStatus: String? = null
        // A Google Pay order with no PayU status has not been paid yet, so the current POS id is
        // emitted for the Google Pay step and no status check follows.
        if (paymentMethod.paymentType == PaymentType.GOOGLE_PAY) {
            googlePayStatus = response.payUResponse?.status?.statusCode
            if (googlePayStatus == null) {
                _googlePayEvent.value = PayUCfg.PosId.getCurrent()
                return
            }
        }
        if (isOCRValid(response)) {
            when (paymentMethod.paymentType) {
                PaymentType.BLIK_GENERIC -> {
                    handleBlikTokenPayment(response)
                }
                PaymentType.BLIK_TOKENS -> {
                    handleBlikTokenPayment(response)
                }
                PaymentType.GOOGLE_PAY -> {
                    handleGooglePayPayment(response)
                }
                PaymentType.PEX -> {
                    handlePexPayment(response)
                }
                PaymentType.PBL -> {
                    handlePblPayment(response)
                }
                PaymentType.CARD -> {
                    handleCardPayment(response)
                }
                else -> {
                    handlePayment(response)
                }
            }
        }
    }

    /**
     * Handles any failure of the chain. Retryable API errors are resent after one second, Google
     * Pay failures with a token open the try-again dialog, and every other failure becomes a
     * payment error message.
     */
    private fun handleOrderCreateError(
        error: Throwable,
        paymentMethod: PaymentMethod,
        orderId: String?,
        authorizationCode: String?
    ) {

        // When a repay fails, the repaid order becomes the current order, so a dialog retry
        // targets it.
        if (orderId != null) createdOrderId = orderId
        // A structured error model exists only for HTTP errors that carry a response; every other
        // exception is shown through its message alone.
        val errorModel = if (error is HttpException) {
            error.response()?.let { RestHelper.prepareErrorModelToShow(it) }
        } else {
            null
        }
        val formattedMessage = if (errorModel != null) {
            RestHelper.resolveMessage(errorModel)
        } else {
            RestHelper.prepareErrorToShow(error.message ?: "")
        }
        // The retry runs in a coroutine after one second and reuses the same arguments, so a repay
        // stays a repay.
        if (isRequestCanBeRecreate(errorModel)) {
            GlobalScope.launch {
                delay(1000)
                requestsCount++
                createOrder(paymentMethod, orderId, authorizationCode)
            }
            return
        }

        if (paymentMethod.paymentType === PaymentType.GOOGLE_PAY && authorizationCode != null) {
            showTryAgainDialog(paymentMethod, authorizationCode, !tokenSaved)
        } else {
            // An empty formatted message falls back to the generic payment error text.
            returnPaymentError(
                if (formattedMessage.isEmpty()) getStr(R.string.payment_status_error) else formattedMessage
            )
        }
    }

    private fun returnPaymentError(errorMessage: String?) {
        _paymentErrorEvent.value = PaymentError(errorMessage)
    }

    /**
     * Retries only errors from the orders service with one of the listed codes. Because pay()
     * starts the count at 0 and the check allows counts up to 3, a failing order is retried after
     * counts 0, 1, 2 and 3 and then reported at count 4, which makes five attempts in all.
     */
    private fun isRequestCanBeRecreate(errorModel: ApiError?): Boolean {
        val knownPaymentErrorCodes = listOf(
            5501, 11000
        )
        return errorModel != null && errorModel.serviceName == "orders" && knownPaymentErrorCodes.contains(
            errorModel.code
        ) && requestsCount <= 3
    }

    /**
     * Returns null when PayU gave no redirect link, and callers then emit nothing. The
     * authorization type defaults to 3DS and is set to pay-by-link only for PBL.
     */
    private fun prepareAuthDetails(
        orderCreateResponse: OrderCreateResponse?,
        authType: PaymentAuthorization? = PaymentAuthorization._3DS
    ): AuthorizationDetails? {
        if (orderCreateResponse?.payUResponse?.redirectUri == null) {
            return null
        }
        return AuthorizationDetails.Builder().withLink(orderCreateResponse.payUResponse?.redirectUri)
            .withContinueUrl(orderCreateResponse.payUResponse?.continueUri)
            .withOrderId(orderCreateResponse.orderId).withAuthorizationType(authType).build()
    }

    /**
     * Accepts only the four listed statuses. Every false return first emits a payment error, with
     * an internal-services message for ERROR_INTERNAL_SMYK and a default error otherwise.
     */
    private fun isOCRValid(orderCreateResponse: OrderCreateResponse?): Boolean {
        val validStatuses = listOf(
            "SUCCESS", "WARNING_CONTINUE_CVV", "WARNING_CONTINUE_3DS", "ERROR_TOKEN"
        )
        val statusCode = orderCreateResponse?.payUResponse?.status?.statusCode
        if (orderCreateResponse != null && statusCode in validStatuses) {
            // A status that is otherwise accepted is still rejected when PayU reports an invalid
            // access token.
            if (orderCreateResponse.payUResponse?.error == "invalid_token") {
                _paymentErrorEvent.value = PaymentError(getStr(R.string.invalid_access_token))
                return false
            }
            return true
        } else {
            if (statusCode == "ERROR_INTERNAL_SMYK") {
                val errorMessage = RestHelper.getErrorToShow(
                    -10, "internal-app-services", listOf("1")
                )
                _paymentErrorEvent.value = PaymentError(errorMessage)
            } else {
                _paymentErrorEvent.value = PaymentError()
            }
            return false
        }
    }

    private fun handlePexPayment(order: OrderCreateResponse) {
        _paymentErrorEvent.value = PaymentError(getStr(R.string.payment_error))
    }

    /**
     * Redirects to the bank link only when isPaymentCompleted has not already reported success.
     */
    private fun handlePblPayment(order: OrderCreateResponse) {
        if (!isPaymentCompleted(order)) {
            authorizationDetails = prepareAuthDetails(order, PaymentAuthorization.PAY_BY_LINK)
            authorizationDetails?.let { details ->
                _paymentEvent.value = details
            }
        }
    }

    /**
     * Handles a card payment by status: SUCCESS reports completion, WARNING_CONTINUE_CVV emits the
     * CVV redirect link, and WARNING_CONTINUE_3DS emits a 3DS authorization. Any other status
     * emits a default payment error.
     */
    private fun handleCardPayment(order: OrderCreateResponse) {
        val statusCode = order.payUResponse?.status?.statusCode
        when (statusCode) {
            "SUCCESS" -> {
                _paymentSuccessEvent.value = R.string.payment_status_success to false
                return
            }
            "WARNING_CONTINUE_CVV" -> {
                // CVV has to be confirmed on the redirect page
                order.payUResponse?.redirectUri?.let { uri ->
                    _cvvValidationEvent.value = uri
                }
                return
            }
            "WARNING_CONTINUE_3DS" -> {
                authorizationDetails = prepareAuthDetails(order)
                authorizationDetails?.let { details ->
                    _paymentEvent.value = details
                }
                return
            }
        }
        // if none of statuses matches then there is an error
        _paymentErrorEvent.value = PaymentError()
    }

    /**
     * ERROR_TOKEN with alternatives stores them in the shared provider and keeps the order id,
     * then asks the user to choose. Without alternatives it reports an error, and every other
     * status follows the common handlePayment path.
     */
    private fun handleBlikTokenPayment(response: OrderCreateResponse) {
        when (response.payUResponse?.status?.statusCode) {
            "ERROR_TOKEN" -> {
                // several BLIK alternatives returned, so the user is asked to choose one

                val alternatives = response.payUResponse?.blikData?.alternatives
                if (!alternatives.isNullOrEmpty()) {
                    createdOrderId = response.orderId
                    PaymentMethodsProvider.alternativesStorage.alternatives =
                        response.payUResponse?.blikData?.alternatives
                    _blikAmbiguityEvent.value = Unit
                } else {
                    _paymentErrorEvent.value = PaymentError()
                }
            }
            else -> {
                handlePayment(response)
            }
        }
    }

    /**
     * A completed Google Pay payment deletes its stored token; an incomplete one emits a 3DS
     * redirect authorization.
     */
    private fun handleGooglePayPayment(orderCreateResponse: OrderCreateResponse) {
        if (isPaymentCompleted(orderCreateResponse)) {
            removeGooglePayPayment(orderCreateResponse.orderId)
        } else {
            authorizationDetails = prepareAuthDetails(orderCreateResponse)
            authorizationDetails?.let { details ->
                _paymentEvent.value = details
            }
        }
    }

    private fun handlePayment(orderCreateResponse: OrderCreateResponse) {
        if (!isPaymentCompleted(orderCreateResponse)) {
            authorizationDetails = prepareAuthDetails(orderCreateResponse)
            authorizationDetails?.let { details ->
                _paymentEvent.value = details
            }
        }
    }

    /**
     * Emits the success event as a side effect. It returns true only for SUCCESS with an empty or
     * missing redirect link, because a SUCCESS that still has a link must go through the redirect.
     */
    private fun isPaymentCompleted(order: OrderCreateResponse): Boolean {
        if (order.payUResponse?.status?.statusCode == "SUCCESS" && order.payUResponse?.redirectUri.isNullOrEmpty()) {
            _paymentSuccessEvent.value = R.string.payment_status_success to false
            return true
        }
        return false
    }

    private fun getOrderCreateRequest(
        paymentMethod: PaymentMethod, authorizationCode: String?
    ): Single<CreateOrderRequest> {
        return Single.just(
            CreateOrderRequest(getPayMethods(paymentMethod, authorizationCode))
        )
    }

    /**
     * Logged-in users send tokenized methods, while guests send pay-by-link style methods.
     */
    private fun getPayMethods(
        paymentMethod: PaymentMethod, authorizationCode: String?
    ): PayMethod {

        return if (User.getInstance().isLoggedIn()) {
            getPayMethodsForUser(paymentMethod, authorizationCode)
        } else {
            getPayMethodsForGuest(paymentMethod, authorizationCode)
        }
    }

    private fun getPayMethodsForUser(
        paymentMethod: PaymentMethod, authorizationCode: String?
    ): PayMethod {
        // This when has no else branch, so it must cover every PaymentType; BLIK types map to
        // BLIK_TOKEN, Google Pay and PBL to PBL, and PEX and card to CARD_TOKEN.
        val paymentTypeValue = when (paymentMethod.paymentType) {
            PaymentType.BLIK_GENERIC, PaymentType.BLIK_TOKENS, PaymentType.BLIK_AMBIGUITY -> "BLIK_TOKEN"
            PaymentType.GOOGLE_PAY, PaymentType.PBL -> "PBL"
            PaymentType.PEX, PaymentType.CARD -> "CARD_TOKEN"
        }
        // For an ambiguity choice, the token is the one remembered from the previous request and
        // the chosen alternative goes into BlikData with no code. For example, a request sent with
        // token T followed by a choice of alternative A sends BLIK_TOKEN with token T and
        // BlikData(null, A).
        return if (paymentMethod is BlikAmbiguityPaymentMethod) {
            // reuse the last used BLIK token together with the chosen alternative
            return PayMethod(
                paymentTypeValue,
                lastUsedBlikToken ?: "",
                null,
                BlikData(null, paymentMethod.value)
            )
        } else {
            // Every non-ambiguity method updates the remembered token, whatever its type.
            lastUsedBlikToken = paymentMethod.value
            PayMethod(paymentTypeValue, paymentMethod.value ?: "", authorizationCode, null)
        }
    }

    private fun getPayMethodsForGuest(
        paymentMethod: PaymentMethod, authorizationCode: String?
    ): PayMethod {
        // All guest BLIK types send PBL with the fixed value blik and rely on the authorization
        // code, while the other types send the method's own value.
        val (paymentTypeValue, value) = when (paymentMethod.paymentType) {
            PaymentType.BLIK_GENERIC, PaymentType.BLIK_TOKENS, PaymentType.BLIK_AMBIGUITY -> "PBL" to "blik"
            PaymentType.GOOGLE_PAY, PaymentType.PBL -> "PBL" to paymentMethod.value
            PaymentType.PEX, PaymentType.CARD -> "CARD_TOKEN" to paymentMethod.value
        }
        return PayMethod(paymentTypeValue, value, authorizationCode)
    }
}
