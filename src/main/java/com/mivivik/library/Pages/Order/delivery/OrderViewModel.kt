/*
 * Drives the delivery and payment steps of checkout. It loads delivery and payment data from
 * DeliveryRepository, works out the selected delivery channel, and rebuilds a list of adapter
 * items that it posts to adapterItems. Each user action follows the same pattern: a repository
 * call, then a fresh fetchDeliveryAndPayment, then buildStage. withEvents wraps these calls so
 * that inProgress is toggled and failures are posted to the event stream. The Stage given at
 * construction decides which list builder runs. Placing an order runs validateOrder, then a PayPo
 * or PayU check, then placeOrder.
 */
package com.mivivik.library.Pages.Order.delivery

import android.Manifest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.BasketPage.models.ProductAvailabilityMessage
import com.mivivik.library.Pages.Order.model.AddressRequest
import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.mivivik.library.Pages.Order.model.Packstation
import com.mivivik.library.Pages.Order.model.PaymentType
import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.view.OrderAddressController
import com.mivivik.library.Pages.Order.view.OrderAddressesController
import com.mivivik.library.Pages.Order.view.OrderPaymentController
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.response.SaveOrderResponse
import com.mivivik.library.Utility.LocationWrapper
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.context
import com.mivivik.library.systemcompat.location.SystemCompatLocation
import com.mivivik.library.systemcompat.location.SystemCompatLocationImpl
import com.hadilq.liveevent.LiveEvent
import com.inverce.mod.core.IM
import com.tbruyelle.rxpermissions3.RxPermissions
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Implements the adapter and controller callback interfaces, so the address and payment
 * controllers built here receive this instance as their model and call back into it.
 */
class OrderViewModel(
    internal val deliveryRepository: DeliveryRepository,
    private val stage: Stage,
) : BaseViewModel(), MakeOrderAdapter.Interactor, OrderAddressController.Model, OrderPaymentController.Model {

    /**
     * Cached from the selected pick-up-at-point channel on each fetch and passed to both address
     * controllers. It is overwritten only when the selected channel is PICK_UP_AT_POINT, so
     * otherwise it keeps the previous list.
     */
    private var allAvailablePickupPoints: List<DeliveryAndPayment.DeliveryChannel.PickUpPoint> = emptyList()
    /**
     * Replaced by buildAddresses on every rebuild, so showAddressError always targets the latest
     * controllers. It stays null until a selected channel's addresses have been built.
     */
    private var deliveryAddressController: OrderAddressController? = null
    private var invoiceAddressController: OrderAddressController? = null

    /**
     * Stored for the controllers through the Model interface; nothing in this class reads it.
     */
    override var isInvoiceChecked: Boolean = false
    /**
     * Does nothing for a controller that has not been built yet, because both calls are safe
     * calls.
     */
    fun showAddressError(delivery: Boolean, invoice: Boolean) {
        deliveryAddressController?.showError(delivery)
        invoiceAddressController?.showError(invoice)
    }

    /**
     * Set only by buildStage, so it holds the last response that produced a stage. The select
     * methods rebuild from it without a refetch, and the order methods read amountToPay from it.
     */
    var deliveryAndPayment: DeliveryAndPayment? = null
        private set
    /**
     * A mixed list of MakeOrderAdapter.Item values plus the cart summary object itself, which is
     * added as a plain item.
     */
    val adapterItems = MutableLiveData<List<Any>>()
    /**
     * Null when the user has not chosen a channel or the response marks none as selected.
     */
    var selectedDeliverChannel: DeliveryAndPayment.DeliveryChannel? = null
        private set
    /**
     * True while a wrapped request or an order step is running, and false once it terminates.
     */
    val inProgress = MutableLiveData<Boolean>()

    /**
     * True only when the response has a billing address and the selected channel has a selected
     * address.
     */
    val hasDeliveryAndInvoiceAddress: MutableLiveData<Boolean> = MutableLiveData(false)
    override var canEditDelivery: Boolean = true
    override var canEditInvoice: Boolean = true

    /**
     * The payments flagged selected == true in the latest response, or an empty list when payments
     * is null.
     */
    val selectedPaymentMethods = MutableLiveData<List<DeliveryAndPayment.Payment>>()

    /**
     * An empty selection disables the button. A selection that includes a gift card needs at least
     * one selected card in deliveryAndPayment, so [GIFT_CARD] with no cards gives false while
     * [PAYPO] gives true.
     */
    val isPaymentButtonEnabled = selectedPaymentMethods.map { list ->
        when {
            list.isEmpty() -> false
            list.any { payment -> payment.type == PaymentType.GIFT_CARD } -> hasSelectedCards()
            else -> true
        }
    }

    /**
     * One-shot UI events. Background code posts them with postValue, and main-thread paths set
     * them with value.
     */
    val event = LiveEvent<Event>()

    /**
     * Starts true only in the Payment stage, so the first payment-stage load honours the channel
     * the server marks as selected. In the Delivery stage it starts false, so all channels are
     * listed until the user picks one.
     */
    var userSelectDeliveryChannel = stage == Stage.Payment
        private set

    /**
     * Events the screen reacts to, each posted from the request paths below.
     */
    sealed class Event {
        data class ShowSummary(val orderId: String): Event()
        data class OrderValidationError(val message: String?): Event()
        data class PlaceOrderError(val throwable: Throwable?): Event()
        data class Error(val throwable: Throwable?) : Event()
        data class ShowMap(val location: SystemCompatLocation.Info?, val points: List<PostLikeDeliveryPoint>): Event()
        object WrongAddressSearchInput: Event()
        object NoSearchResults: Event()
        object UpdateFilterButton: Event()
        data class UsePayPo(val amountToPay: Double, val redirectUrl: String?, val orderId: String?): Event()
        data class UsePayU(val saveOrderResponse: SaveOrderResponse): Event()
        data class UseNewPayU(val amountToPay: Double): Event()
        object SomeProductsNotAvailableOrLessThanRequired: Event()
    }

    /**
     * Errors are already posted by withEvents. The empty error consumer only keeps RxJava from
     * raising OnErrorNotImplementedException.
     */
    private fun load() {
        addToDisposables(
            withEvents(fetchDeliveryAndPayment())
                .subscribe(
                    {},
                    { })
        )
    }

    /**
     * Fetches the data, rejects stock problems, updates the selection state and LiveData, and then
     * rebuilds the stage, emitting Unit once per response.
     */
    private fun fetchDeliveryAndPayment(): Observable<Unit> {
        return deliveryRepository
            .getDeliveryAndPayment()
            .map { payment ->
                if (payment.messages?.any {
                        // Either stock message ends the stream with
                        // ProductsNotAvailableOrLessThanRequiredException, which withEvents turns
                        // into SomeProductsNotAvailableOrLessThanRequired.
                        it == ProductAvailabilityMessage.PRODUCT_OUT_OF_WAREHOUSE ||
                            it == ProductAvailabilityMessage.LESS_PRODUCT_IN_WAREHOUSE
                    } == true) {
                    throw ProductsNotAvailableOrLessThanRequiredException()
                }
                return@map payment
            }
            .doOnNext { payment ->
                payment?.let {
                    // The server's selected flag is trusted only after the user has chosen a
                    // channel; otherwise the selection is forced to null.
                    selectedDeliverChannel = (if (userSelectDeliveryChannel) payment.deliveryChannels else null)?.firstOrNull { it.selected }
                    if (selectedDeliverChannel == null) {
                        // With no selection, the summary shows the cheapest enabled channel. For
                        // example, enabled channels priced 9.99 and 14.99 give 9.99. If no channel
                        // is enabled, the server's own cost is kept.
                        val minPriceFromEnabledChannels = payment.deliveryChannels
                            .filter { it.enabled }
                            .minByOrNull { it.price }
                        payment.cartSummary.cartDeliveryCosts = minPriceFromEnabledChannels?.price ?: payment.cartSummary.cartDeliveryCosts
                    }
                    payment.cartSummary.hasSelectedDeliveryChannel = selectedDeliverChannel != null
                    // Posted rather than set so that it also works off the main thread.
                    hasDeliveryAndInvoiceAddress.postValue(payment.billingAddress != null && selectedDeliverChannel?.selectedAddress != null)
                    selectedPaymentMethods.postValue(payment.payments?.filter { p -> p.selected == true } ?: listOf())
                    // Copied to a local so the nullable var can be smart-cast in the check below.
                    val selectedChannel = selectedDeliverChannel
                    if (selectedChannel?.channelType == DeliveryAndPayment.DeliveryChannel.ChannelType.PICK_UP_AT_POINT) {
                        allAvailablePickupPoints = selectedChannel.pickUpPoints ?: emptyList()
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .map {
                // buildStage returns Unit, so the chain becomes Observable<Unit>.
                buildStage(it)
            }
    }

    /**
     * A null channelType returns from the whole method before any request is made. The flag is set
     * only after the server accepts the channel, so the refetch that follows honours its selected
     * flag.
     */
    override fun onDeliveryChannelSelected(channel: DeliveryAndPayment.DeliveryChannel) {
        addToDisposables(
            withEvents(
                deliveryRepository.selectDeliveryChannel(channel.channelType ?: return)
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        userSelectDeliveryChannel = true
                        fetchDeliveryAndPayment()
                    })
                .subscribe(
                    {},
                    { })
        )
    }

    /**
     * With the flag cleared, the reload ignores the server's selection and lists every enabled
     * channel again.
     */
    override fun onDeliveryChannelDeselected() {
        userSelectDeliveryChannel = false
        load()
    }

    /**
     * Wraps the message in a Throwable so it reaches the screen through the same Error event that
     * request failures use.
     */
    override fun onInvalidForm(errorMessage: String) {
        event.postValue(Event.Error(Throwable(errorMessage)))
    }

    /**
     * A null or blank phrase sets WrongAddressSearchInput at once, which requires the main thread,
     * and returns a stream that completes without items. Search failures become an empty list,
     * which also posts NoSearchResults, so withEvents never sees them. doOnSubscribe registers the
     * caller's subscription for disposal.
     */
    override fun searchStore(phrase: String?): Observable<List<StoresResponse.Store>> =
        if (!phrase.isNullOrBlank()) withEvents(
            deliveryRepository
                .findStores(phrase)
                .subscribeOn(Schedulers.io())
                .map(StoresResponse::stores)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(emptyList())
                .doOnNext {
                    // Posted for genuine empty results and for failures turned into an empty list
                    // alike.
                    if (it.isEmpty()) event.postValue(Event.NoSearchResults)
                }).doOnSubscribe(::addToDisposables)
        else {
            event.value = Event.WrongAddressSearchInput
            Observable.empty()
        }

    /**
     * Asks for location permission, then queries stores near the device. With no location it emits
     * an empty list without calling the repository.
     */
    override fun findNearestStore(): Observable<List<StoresResponse.Store>> = withEvents(
        withLocation(
            { emptyList() },
            { location ->
                deliveryRepository
                    .findNearestStores(location.latitude, location.longitude)
                    .subscribeOn(Schedulers.io())
                    .map(StoresResponse::stores)
            }
        )
    ).doOnSubscribe(::addToDisposables)

    override fun findShopsByRegion(region: String): Observable<List<StoresResponse.Store>> {
        return Observable.just(emptyList())
    }

    /**
     * Same flow as searchStore, but for pack stations.
     */
    override fun searchPackstation(phrase: String?): Observable<List<Packstation>> =
        if (!phrase.isNullOrBlank()) withEvents(
            deliveryRepository
                .findPackStations(phrase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(emptyList())
                .doOnNext {
                    if (it.isEmpty()) event.postValue(Event.NoSearchResults)
                }).doOnSubscribe(::addToDisposables)
        else {
            event.value = Event.WrongAddressSearchInput
            Observable.empty()
        }

    /**
     * Same flow as searchStore. In addition, each point gets its lowestPrice before the error
     * fallback runs, so an empty fallback list skips that step.
     */
    override fun searchPickupPoint(phrase: String?, pickupPointTypes: List<String>): Observable<List<PostLikeDeliveryPoint>> =
        if (!phrase.isNullOrBlank()) withEvents(
            deliveryRepository
                .findPickupPoints(phrase, pickupPointTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Annotates the points in place with the price of the matching pick-up type in
                    // the selected channel.
                    it.forEach { pickupPoint ->
                        pickupPoint.lowestPrice = pickupPoint.findLowestPrice(selectedDeliverChannel)
                    }
                }
                .onErrorReturnItem(emptyList())
                .doOnNext {
                    if (it.isEmpty()) event.postValue(Event.NoSearchResults)
                }).doOnSubscribe(::addToDisposables)
        else {
            event.value = Event.WrongAddressSearchInput
            Observable.empty()
        }

    /**
     * Flattens the response so each point can be priced, then regroups it with toList. toList
     * emits only after the repository stream completes.
     */
    override fun findNearestPickupPoints(pickupPointTypes: List<String>): Observable<List<PostLikeDeliveryPoint>> = withEvents(
        withLocation(
            { emptyList() },
            { location ->
                deliveryRepository
                    .findNearestPickupPoints(location.latitude, location.longitude, pickupPointTypes)
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable { it }
                    .doOnNext {
                        it.lowestPrice = it.findLowestPrice(selectedDeliverChannel)
                    }
                    .toList()
                    .toObservable()
            }
        )
    ).doOnSubscribe(::addToDisposables)

    /**
     * Returns null unless the currently selected channel is PICK_UP_AT_POINT. Otherwise it returns
     * the price of the first pick-up point in deliveryChannel whose type equals this point's
     * pickUpPointType, or null if none matches.
     */
    private fun PostLikeDeliveryPoint.findLowestPrice(deliveryChannel: DeliveryAndPayment.DeliveryChannel?): Double? {
        if (selectedDeliverChannel?.channelType != DeliveryAndPayment.DeliveryChannel.ChannelType.PICK_UP_AT_POINT) {
            return null
        }
        return deliveryChannel?.pickUpPoints?.firstOrNull { it.type == pickUpPointType }?.price
    }

    /**
     * Checks the permission without prompting the user.
     */
    private fun canUseLocation(): Boolean = RxPermissions(IM.activitySupport())
        .isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Always emits exactly one wrapper and never errors. The location is null when permission is
     * missing, the provider finds nothing, the 10-second timeout passes, or any other error
     * occurs.
     */
    private fun findLocation(): Observable<LocationWrapper> {
        if (canUseLocation().not()) return Observable.just(LocationWrapper(null))

        return Observable.create { emmiter: ObservableEmitter<LocationWrapper> ->
            SystemCompatLocationImpl.obtainLocation(context, object : SystemCompatLocation.Callback {
                // Emits and completes at once, so later callbacks have no effect on the stream.
                override fun onLocationFound(info: SystemCompatLocation.Info) = emmiter.let {
                    it.onNext(LocationWrapper(info))
                    it.onComplete()
                }

                override fun onLocationNotFound(hasEnabledLocationProviders: Boolean, exception: Exception?) = emmiter.let {
                    it.onNext(LocationWrapper(null))
                    it.onComplete()
                }
            })
        }.timeout(10, TimeUnit.SECONDS)
            .onErrorReturnItem(LocationWrapper(null))
    }

    // Falls back to the default value when no location could be obtained
    private fun <T> withLocation(function: () -> T, doWithLocation: (SystemCompatLocation.Info) -> Observable<T>): Observable<T> =
        RxJavaBridge.toV2Observable(RxPermissions(IM.activitySupport())
            .request(Manifest.permission.ACCESS_FINE_LOCATION))
            .onErrorReturnItem(false)
            .flatMap { findLocation() }
            .flatMap { locationInfo ->
                locationInfo.location?.let { doWithLocation(it) } ?: Observable.just(function())
            }

    /**
     * Does nothing when no channel is selected. If the store code equals the id of an address
     * already on the channel (for example address id 42 and code "42"), the stage is rebuilt from
     * the cached response with no server call. Otherwise the store is sent to the server and the
     * data is refetched.
     */
    override fun selectStore(store: StoresResponse.Store) {
        selectedDeliverChannel?.let {
            (if (it.addresses.any { address -> address.id.toString() == store.code }) {
                Observable.just(store.code)
                    .map { code -> buildStage(deliveryAndPayment) }
            } else {
                deliveryRepository
                    .selectStore(store.code)
                    .flatMap { fetchDeliveryAndPayment() }
            })
                .subscribeOn(Schedulers.io())
                .let { observable -> withEvents(observable) }
                .subscribe(
                    {},
                    { })
                .let(::addToDisposables)
        }
    }

    /**
     * Like selectStore, but on a match buildStage runs right away while the stream is being
     * assembled, on the calling thread. The returned Unit only lets the shared subscribe chain
     * complete.
     */
    override fun selectPackstation(packstationCode: String) {
        selectedDeliverChannel?.let {
            (if (it.addresses.any { address -> address.id.toString() == packstationCode }) {
                buildStage(deliveryAndPayment)
                Observable.just(Unit)
            } else {
                deliveryRepository
                    .selectPackstation(packstationCode)
                    .flatMap { fetchDeliveryAndPayment() }
            })
                .subscribeOn(Schedulers.io())
                .let { observable -> withEvents(observable) }
                .subscribe(
                    {},
                    { })
                .let(::addToDisposables)
        }
    }

    /**
     * Same as selectPackstation, using the Orlen pack station request.
     */
    override fun selectOrlenPackstation(packstationCode: String) {
        selectedDeliverChannel?.let {
            (if (it.addresses.any { address -> address.id.toString() == packstationCode }) {
                buildStage(deliveryAndPayment)
                Observable.just(Unit)
            } else {
                deliveryRepository
                    .selectOrlenPackstation(packstationCode)
                    .flatMap { fetchDeliveryAndPayment() }
            })
                .subscribeOn(Schedulers.io())
                .let { observable -> withEvents(observable) }
                .subscribe(
                    {},
                    { })
                .let(::addToDisposables)
        }
    }

    /**
     * Unlike the store and pack station paths, this always calls the server, even when the point
     * already matches.
     */
    override fun selectPickupPoint(pni: Int) {
        selectedDeliverChannel?.let {
            deliveryRepository
                .selectPickupPoint(pni)
                .flatMap { fetchDeliveryAndPayment() }
                .subscribeOn(Schedulers.io())
                .let { observable -> withEvents(observable) }
                .subscribe(
                    {},
                    { })
                .let(::addToDisposables)
        }
    }

    /**
     * Only notifies the screen to refresh its filter button.
     */
    override fun updateFilterButton() {
        event.value = Event.UpdateFilterButton
    }

    /**
     * Not wrapped in withEvents, so inProgress is not toggled and only the stock-availability
     * failure produces an event. Other errors are dropped.
     */
    override fun onStoreDeselected() {
        fetchDeliveryAndPayment()
            .doOnError {
                if (it is ProductsNotAvailableOrLessThanRequiredException) {
                    event.postValue(Event.SomeProductsNotAvailableOrLessThanRequired)
                }
            }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * Refetches after saving so the new address appears in the rebuilt controllers.
     */
    override fun addNewAddress(addressRequest: AddressRequest) {
        deliveryRepository
            .addNewAddress(addressRequest)
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * The delivery address is sent only after the invoice request emits, so a failed invoice save
     * stops the chain before the delivery address is sent.
     */
    override fun addNewAddresses(invoiceAddress: AddressRequest, deliveryAddress: AddressRequest) {
        deliveryRepository
            .addNewAddress(invoiceAddress)
            .flatMap { deliveryRepository.addNewAddress(deliveryAddress) }
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * Updates an existing address by id, then refetches and rebuilds.
     */
    override fun updateAddress(addressId: Int, addressRequest: AddressRequest) {
        deliveryRepository
            .updateAddress(addressId, addressRequest)
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * Same save-then-refetch pattern as updateAddress, for choosing an existing address.
     */
    override fun selectAddress(addressId: Int) {
        deliveryRepository.selectAddress(addressId)
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * If permission is denied, the stream is empty and no ShowMap is sent. If permission is
     * granted but no location is found, ShowMap carries a null location. Observing on the main
     * thread makes setValue valid.
     */
    override fun showMap(points: List<PostLikeDeliveryPoint>) {
        RxJavaBridge.toV2Observable(RxPermissions(IM.activitySupport())
            .request(Manifest.permission.ACCESS_FINE_LOCATION))
            .flatMap { isGranted ->
                if (isGranted) findLocation()
                else
                    Observable.empty()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event.setValue(Event.ShowMap(it.location, points)) },
                {}
            )
            .let(::addToDisposables)
    }

    /**
     * The server applies the payment type, and the refetch updates selectedPaymentMethods and the
     * payment button state.
     */
    override fun selectPaymentType(paymentType: PaymentType) {
        deliveryRepository
            .selectPaymentType(paymentType)
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * Adds a gift card with its PIN, then refetches so the card appears in the payment controller.
     */
    override fun addGiftCard(cardNumber: String, pin: String) {
        deliveryRepository.addGiftCard(cardNumber, pin)
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * Selecting a card affects isPaymentButtonEnabled through the selected cards in the refetched
     * data.
     */
    override fun selectGiftCard(cardNumber: String) {
        deliveryRepository.selectGiftCard(cardNumber)
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * Mirror of selectGiftCard for removing a card from the selection.
     */
    override fun deselectGiftCard(cardNumber: String) {
        deliveryRepository.deselectGiftCard(cardNumber)
            .subscribeOn(Schedulers.io())
            .flatMap { fetchDeliveryAndPayment() }
            .let { observable -> withEvents(observable) }
            .subscribe(
                {},
                { })
            .let(::addToDisposables)
    }

    /**
     * On completion it reports the amount and selected payment types, then branches on the first
     * non-null selected type: PAYPO goes to checkIfPayPoIsNeeded, and anything else goes to
     * checkIfPayuIsNeeded. A failure posts OrderValidationError with the error message.
     */
    fun validateOrder() {
        deliveryRepository
            .validateOrder()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { inProgress.postValue(true) }
            .doOnError { throwable -> event.postValue(Event.OrderValidationError(throwable.message)) }
            .doOnComplete {
                Tools.reporter.reportPaymentSelected(
                    deliveryAndPayment?.cartSummary?.amountToPay,
                    selectedPaymentMethods.value?.mapNotNull { payment -> payment.type }
                )

                if (selectedPaymentMethods.value?.mapNotNull { it.type }?.first() == PaymentType.PAYPO) {
                    checkIfPayPoIsNeeded()
                } else {
                    checkIfPayuIsNeeded()
                }
            }
            .doOnTerminate { inProgress.postValue(false) }
            .subscribe(
                {},
                {}
            )
            .let(::addToDisposables)
    }

    /**
     * The server's answer becomes usePayu. When it is false, placeOrder goes on to create the
     * order directly. The empty redirect URL and null order id are unused on these paths.
     */
    fun checkIfPayuIsNeeded() {
        deliveryRepository
            .isPayuNeeded()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { inProgress.postValue(true) }
            .doOnError { throwable -> event.postValue(Event.OrderValidationError(throwable.message)) }
            .doOnTerminate { inProgress.postValue(false) }
            .subscribe(
                { placeOrder(deliveryAndPayment?.cartSummary?.amountToPay, usePayu = it, usePaypo = false, redirectUrl = "", orderId = null) },
                {}
            )
            .let(::addToDisposables)
    }

    fun checkIfPayPoIsNeeded() {
        // Returns silently unless the current selection holds a PAYPO entry whose enabled and
        // selected flags are both true; a null flag counts as false.
        selectedPaymentMethods.value?.find { it.type == PaymentType.PAYPO && (it.enabled == true) && (it.selected == true) } ?: return
        deliveryRepository
            .createOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The order must be created first to obtain the PayPo redirect URI. Without
                    // one, a validation error is posted instead of calling placeOrder.
                    it.payPoResponse?.redirectUri?.let { url ->
                        placeOrder(deliveryAndPayment?.cartSummary?.amountToPay, usePayu = false, usePaypo = true, redirectUrl = url, orderId = it.orderId)
                    } ?: event.postValue(Event.OrderValidationError("Missing redirect URL"))
                },
                {
                    event.postValue(Event.OrderValidationError(it.message))
                })
            .let(::addToDisposables)
    }

    /**
     * Checks run in order. A null usePayu falls back to usePayU(); then usePaypo is checked;
     * otherwise the order is created and ShowSummary is posted. For example, usePayu false with
     * usePaypo true posts UsePayPo. A null amountToPay posts nothing in the first two branches.
     */
    private fun placeOrder(amountToPay: Double?, usePayu: Boolean? = null, usePaypo: Boolean? = null, redirectUrl: String?, orderId: String?) {
        if (usePayu ?: usePayU()) {
            amountToPay?.let { event.postValue(Event.UseNewPayU(it)) }
        } else if(usePaypo == true) {
            amountToPay?.let { event.postValue(Event.UsePayPo(it, redirectUrl,  orderId)) }
        } else {
            deliveryRepository
                .createOrder()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        event.postValue(Event.ShowSummary(it.orderId))
                    },
                    {
                        event.postValue(Event.Error(it))
                    }
                )
                .let(::addToDisposables)
        }
    }

    /**
     * True when the selection contains an enabled, selected PAYMENT_IN_ADVANCE entry.
     */
    private fun usePayU(): Boolean = selectedPaymentMethods.value?.any { it.type == PaymentType.PAYMENT_IN_ADVANCE && (it.enabled == true) && (it.selected == true) } ?: false

    private fun usePayU(saveOrderResponse: SaveOrderResponse): Boolean = deliveryAndPayment?.payments?.any { it.selected == true && it.type == PaymentType.PAYMENT_IN_ADVANCE } ?: false && saveOrderResponse.amount > 0

    /**
     * A null response leaves all state unchanged. Otherwise the response is cached and the stage
     * list is prefixed with info items. For example, a delivery stage with a selected channel and
     * separate packages gives AddingProductsDoesNotMeanReservationInfo(true),
     * MultiplePackagesInfo(true), DeliveryDate, and so on.
     */
    private fun buildStage(deliveryAndPayment: DeliveryAndPayment?) {
        if (deliveryAndPayment == null) return
        this.deliveryAndPayment = deliveryAndPayment
        val items = when (stage) {
            is Stage.Delivery -> buildDeliveryStage(deliveryAndPayment)
            is Stage.Payment -> buildPaymentStage(deliveryAndPayment)
        }.let {
            // Always true for the payment stage. For the delivery stage it is true only when a
            // channel is selected, because only then is DeliveryDate added.
            val isDeliveryDate = it.any { item -> item is MakeOrderAdapter.Item.DeliveryDate }
            listOfNotNull(
                MakeOrderAdapter.Item.AddingProductsDoesNotMeanReservationInfo(isDeliveryDate),
                if (deliveryAndPayment.cartSummary.dsCartWithSeparatePackages == true) MakeOrderAdapter.Item.MultiplePackagesInfo(isDeliveryDate
                ) else null
            ) + it
        }

        adapterItems.postValue(items)
    }

    /**
     * Gift cards are listed with the selected cards first (flag true) and the customer's other
     * cards after them (flag false), with values formatted by Tools.asPrice. The item order is
     * fixed: date, payment type, then the cart summary.
     */
    private fun buildPaymentStage(deliveryAndPayment: DeliveryAndPayment): List<Any> {
        val items = mutableListOf<Any>()
        val paymentController = OrderPaymentController(
            deliveryAndPayment,
            listOf(
                *deliveryAndPayment.selectedCards.map { card -> OrderPaymentController.GiftCard(card.maskedNumber, card.encodedNumber, true, Tools.asPrice(card.value)) }.toTypedArray(),
                *deliveryAndPayment.customerCards.map { card -> OrderPaymentController.GiftCard(card.maskedNumber, card.encodedNumber, false, Tools.asPrice(card.value)) }.toTypedArray()
            ),
            this
        )

        items += MakeOrderAdapter.Item.DeliveryDate(deliveryAndPayment)
        items += MakeOrderAdapter.Item.PaymentType(paymentController)
        items += deliveryAndPayment.cartSummary

        return items
    }

    /**
     * False until the first response has been cached.
     */
    private fun hasSelectedCards(): Boolean = deliveryAndPayment?.selectedCards?.isNotEmpty() ?: false

    /**
     * Orders channels by ascending price.
     */
    private fun deliveryChannelOrder(): Comparator<DeliveryAndPayment.DeliveryChannel> =
        compareBy { it.price }

    // Selected channel and its addresses go before the remaining channels
    private fun itemComparator(): Comparator<Any> =
        compareBy { it is MakeOrderAdapter.Item.DeliveryChannel }

    /**
     * With no channel selected, shows a header and every enabled channel. With a selection, shows
     * the date and only channels of the selected type.
     */
    private fun buildDeliveryStage(deliveryAndPayment: DeliveryAndPayment): List<Any> {
        val items = mutableListOf<Any>()

        if (selectedDeliverChannel == null) {
            items += MakeOrderAdapter.Item.DeliveryMethodHeader
        }

        if (selectedDeliverChannel != null) {
            items += MakeOrderAdapter.Item.DeliveryDate(deliveryAndPayment)
        }

        val deliveryChannels = mutableListOf<Any>()

        // sortedWith copies the list but not the channels, so the selected flags rewritten below
        // are visible to buildAddresses through deliveryAndPayment.
        deliveryAndPayment.deliveryChannels.sortedWith(deliveryChannelOrder())
            .filter { it.enabled && (selectedDeliverChannel == null || it.channelType == selectedDeliverChannel?.channelType) }
            .forEach { deliveryChannel ->
                deliveryChannel.selected = deliveryChannel.channelType != null && deliveryChannel.channelType == selectedDeliverChannel?.channelType
                // The selected channel is followed by its address block. A pick-up-at-point
                // channel gets the filter variant, tied to the new delivery address controller.
                if (deliveryChannel.selected) {
                    buildAddresses(deliveryAndPayment)?.let { addresses ->
                        deliveryChannels += if (deliveryChannel.channelType == DeliveryAndPayment.DeliveryChannel.ChannelType.PICK_UP_AT_POINT) {
                            MakeOrderAdapter.Item.SelectedDeliveryChannelWithFilter(
                                deliveryChannel,
                                addresses.controller.deliveryAddressController
                            )
                        } else {
                            MakeOrderAdapter.Item.SelectedDeliveryChannel(deliveryChannel)
                        }
                        deliveryChannels += addresses
                    } ?: return items
                } else {
                    deliveryChannels += MakeOrderAdapter.Item.DeliveryChannel(deliveryChannel)
                }
            }

        // sortWith is stable, so price order is kept within each group. For example,
        // [DeliveryChannel A, SelectedDeliveryChannel B, Addresses] becomes [B, Addresses, A].
        if (deliveryChannels.size > 1) {
            deliveryChannels.sortWith(itemComparator())
        }

        items.addAll(deliveryChannels)
        items += deliveryAndPayment.cartSummary

        return items
    }

    /**
     * Returns null when no channel is flagged selected. Otherwise it maps the channel type to an
     * address type (unlisted types mean own address) and builds fresh delivery and invoice
     * controllers that share that type and the cached pick-up points.
     */
    private fun buildAddresses(deliveryAndPayment: DeliveryAndPayment): MakeOrderAdapter.Item.Addresses? {
        val selectedDeliveryChannel = deliveryAndPayment.deliveryChannels.firstOrNull { deliveryChannel: DeliveryAndPayment.DeliveryChannel -> deliveryChannel.selected } ?: return null
        val type = when (selectedDeliveryChannel.channelType) {
            DeliveryAndPayment.DeliveryChannel.ChannelType.INPOST -> OrderAddressController.DeliveryAddressType.PACKSTATION
            DeliveryAndPayment.DeliveryChannel.ChannelType.ORLEN -> OrderAddressController.DeliveryAddressType.ORLEN_PACKSTATION
            DeliveryAndPayment.DeliveryChannel.ChannelType.PICK_UP_AT_POINT -> OrderAddressController.DeliveryAddressType.POINT
            DeliveryAndPayment.DeliveryChannel.ChannelType.SMYK -> OrderAddressController.DeliveryAddressType.STORE
            else -> OrderAddressController.DeliveryAddressType.OWN_ADDRESS

        }
        val deliveryAddressController = OrderAddressController(
            currentAddress = selectedDeliveryChannel.selectedAddress,
            addresses = selectedDeliveryChannel.addresses,
            payPoints = allAvailablePickupPoints,
            isDelivery = true,
            type = type,
            model = this
        )
        this.deliveryAddressController = deliveryAddressController
        // The invoice controller lists billingAddresses, or an empty list when that is null.
        val invoiceAddressController = OrderAddressController(
            currentAddress = deliveryAndPayment.billingAddress,
            addresses = deliveryAndPayment.billingAddresses ?: listOf(),
            payPoints = allAvailablePickupPoints,
            isDelivery = false,
            type = type,
            model = this
        )
        this.invoiceAddressController = invoiceAddressController

        return MakeOrderAdapter.Item.Addresses(OrderAddressesController(deliveryAddressController, invoiceAddressController, type))
    }

    /**
     * inProgress becomes true on subscribe and false on completion or error. The
     * stock-availability failure always posts its own event, while other errors post Error only
     * when postErrors is true, which is the default.
     */
    private fun <T> withEvents(source: Observable<T>, postErrors: Boolean = true): Observable<T> =
        source.doOnSubscribe { inProgress.postValue(true) }
            .doOnTerminate { inProgress.postValue(false) }
            .doOnError { throwable ->
                inProgress.postValue(false)
                if (throwable is ProductsNotAvailableOrLessThanRequiredException) {
                    event.postValue(Event.SomeProductsNotAvailableOrLessThanRequired)
                } else if (postErrors) {
                    event.postValue(Event.Error(throwable))
                }
            }

    /**
     * Builds the repository from the three Rest services for the given stage. The cast ignores
     * modelClass and always returns an OrderViewModel.
     */
    class Factory(
        private val stage: Stage
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrderViewModel(
                DeliveryRepository(
                    Rest.getServiceRest(),
                    Rest.getServiceRest2(),
                    Rest.getServiceRest3()
                ),
                stage
            ) as T
        }
    }

    /**
     * Selects which list builder buildStage uses and the starting value of
     * userSelectDeliveryChannel.
     */
    sealed class Stage {
        object Delivery : Stage()
        object Payment : Stage()
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so placing
     * this last ensures every LiveData field and flag exists before the first load starts.
     */
    init {
        load()
    }

}
