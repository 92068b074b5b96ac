/*
 * Wraps the checkout endpoints in Rx streams: loading delivery and payment options, adding and
 * selecting addresses, stores, packstations and pickup points, choosing payment type and gift
 * cards, then validating, placing and creating the order. Many methods pass through
 * handleResponse, so their failures arrive as ApiException. The hand-written flatMaps instead
 * raise a plain Throwable with the same message and let transport errors through unchanged.
 * Methods that yield an address id branch on the logged-in state of the User singleton; guests go
 * through guest endpoints and get a locally generated UUID instead of a server id. The class holds
 * no state of its own.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.AddGiftCardRequest
import com.mivivik.library.Pages.Order.model.AddressRequest
import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.mivivik.library.Pages.Order.model.Packstation
import com.mivivik.library.Pages.Order.model.PaymentType
import com.mivivik.library.Pages.Order.model.SelectAddressRequest
import com.mivivik.library.Pages.Order.model.SelectGiftCardRequest
import com.mivivik.library.Pages.Order.model.SelectOrlenPackstationRequest
import com.mivivik.library.Pages.Order.model.SelectPackstationRequest
import com.mivivik.library.Pages.Order.model.SelectPaymentTypeRequest
import com.mivivik.library.Pages.Order.model.SelectPickupPointRequest
import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.payu.model.CreateOrderRequest
import com.mivivik.library.Pages.Order.payu.model.PayMethod
import com.mivivik.library.Pages.Order.payu.model.rest.OrderCreateResponse
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.RestInterface
import com.mivivik.library.Rest.RestInterfaceV2
import com.mivivik.library.Rest.RestInterfaceV3
import com.mivivik.library.Rest.response.SaveOrderResponse
import com.mivivik.library.Singletons.User.User

import io.reactivex.Observable
import io.reactivex.Single

import java.util.UUID

import okhttp3.ResponseBody

class DeliveryRepository(
    val rest: RestInterface,
    private val restV2: RestInterfaceV2,
    private val restV3: RestInterfaceV3
) : BaseRepository() {

    /**
     * Emits the parsed body once. A network failure, non-2xx status or empty body ends the stream
     * with ApiException instead.
     */
    fun getDeliveryAndPayment(): Observable<DeliveryAndPayment> = restV2.getDeliveryAndPayment()
        .handleResponse()


    // Guest requests return no address id, so a random one is generated
    fun addNewAddress(addressRequest: AddressRequest): Observable<String> {
        return if (User.getInstance().isLoggedIn) {
            // The logged-in path emits the server-assigned addressId. A non-successful status or
            // null body fails with a Throwable carrying the prepared error text. A network failure
            // is passed on as the original exception, since no onErrorReturn is applied here.
            restV2.addNewAddress(addressRequest).flatMap {
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    Observable.just(response.addressId)
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        } else {
            restV2.addNewGuestAddress(addressRequest).flatMap { it ->
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    // Only a successful, non-empty response reaches this line. The UUID is made on
                    // the device, so two calls with the same address yield two unrelated ids.
                    Observable.just(UUID.randomUUID().toString())
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        }
    }

    /**
     * Emits only true or an error, never false. For guests the id argument is not used: the
     * address is posted through the guest add endpoint, as in addNewAddress.
     */
    fun updateAddress(id: Int, addressRequest: AddressRequest): Observable<Boolean> {
        return if (User.getInstance().isLoggedIn) {
            restV2.updateAddress(id, addressRequest).flatMap {
                // Only the status is checked here, so an empty 2xx body still counts as success.
                // The guest branch below also requires a body.
                if (it.isSuccessful) {
                    Observable.just(true)
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        } else restV2.addNewGuestAddress(addressRequest).flatMap {
            val response = it.body()
            if (it.isSuccessful && response != null) {
                Observable.just(true)
            } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
        }

    }

    /**
     * Selects a saved address by id. Success depends on the status alone and emits true; failure
     * ends the stream with the prepared error text.
     */
    fun selectAddress(id: Int): Observable<Boolean> {
        return restV2.selectAddress(id).flatMap {
            if (it.isSuccessful) {
                Observable.just(true)
            } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
        }
    }

    fun selectDeliveryChannel(channel: DeliveryAndPayment.DeliveryChannel.ChannelType): Observable<Boolean> {
        // Unlike selectAddress, a successful status with a null body is treated as failure here.
        return restV2.selectDeliveryAddress(SelectDeliveryChannelRequest(channel)).flatMap {
            val response = it.body()
            if (it.isSuccessful && response != null) {
                Observable.just(true)
            } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
        }
    }


    /**
     * Unwraps the store list from the response. An error from handleResponse skips the map and
     * reaches the subscriber as ApiException.
     */
    fun findShopsByRegion(query: String): Observable<List<StoresResponse.Store>> {
        return restV2.findShopsByRegion(query)
            .handleResponse()
            .map { it.stores }
    }

    fun findNearestStores(lat: Double, lng: Double): Observable<StoresResponse> =
        restV2.findNearestStores(lat, lng).handleResponse()

    fun findNearestPickupPoints(
        lat: Double,
        lng: Double,
        pickupPointTypes: List<String>
    ): Observable<List<PostLikeDeliveryPoint>> =
        restV2.findNearestPickupPoints(lat, lng, pickupPointTypes).handleResponse()
            .map { it.content }


    /**
     * Emits the full StoresResponse, unlike findShopsByRegion, which emits only its store list.
     */
    fun findStores(phrase: String): Observable<StoresResponse> =
        restV2.findStores(phrase).handleResponse()

    fun findPackStations(phrase: String): Observable<List<Packstation>> = restV2.findPackstations(
        phrase
    )
        .handleResponse()
        .map { it.packstations }

    fun findPickupPoints(
        phrase: String,
        pickupPointTypes: List<String>
    ): Observable<List<PostLikeDeliveryPoint>> =
        restV2.findPickupPoints(phrase, pickupPointTypes).handleResponse()
            .map { it.content }


    /**
     * Selects a store by code through the generic address-selection request typed STORE. Logged-in
     * users get the id the server returns; guests go through the guest endpoint and get a random
     * UUID.
     */
    fun selectStore(code: String): Observable<String> {
        return if (User.getInstance().isLoggedIn) {
            restV2.selectAddress(
                SelectAddressRequest(
                    AddressRequest.Type.STORE,
                    code
                )
            ).flatMap {
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    Observable.just(response.addressId)
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        } else {
            restV2.selectGuestAddress(
                SelectAddressRequest(
                    AddressRequest.Type.STORE,
                    code
                )
            ).flatMap { it ->
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    Observable.just(UUID.randomUUID().toString())
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }

        }
    }

    /**
     * Follows the same two-branch pattern as selectStore, using the packstation endpoints and
     * request. selectOrlenPackstation below repeats it with its own request type.
     */
    fun selectPackstation(code: String): Observable<String> {
        return if (User.getInstance().isLoggedIn) {
            restV2.selectPackstation(SelectPackstationRequest(code)).flatMap {
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    Observable.just(response.addressId)
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        } else {
            restV2.selectGuestPackstation(SelectPackstationRequest(code)).flatMap {
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    Observable.just(UUID.randomUUID().toString())
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        }
    }

    fun selectOrlenPackstation(code: String): Observable<String> {
        return if (User.getInstance().isLoggedIn) {
            restV2.selectOrlenPackstation(SelectOrlenPackstationRequest(code)).flatMap {
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    Observable.just(response.addressId)
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        } else {
            restV2.selectGuestOrlenPackstation(SelectOrlenPackstationRequest(code)).flatMap {
                val response = it.body()
                if (it.isSuccessful && response != null) {
                    Observable.just(UUID.randomUUID().toString())
                } else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
            }
        }
    }

    /**
     * Unlike the selections above, this one uses handleResponse, so every failure, including a
     * network error, becomes an ApiException. The flatMap with just acts as a plain map.
     */
    fun selectPickupPoint(pni: Int): Observable<String> {
        return if (User.getInstance().isLoggedIn) {
            restV2.selectPickupPoint(SelectPickupPointRequest(pni))
                .handleResponse()
                .flatMap { Observable.just(it.addressId) }
        } else {
            restV2.selectGuestPickupPoint(SelectPickupPointRequest(pni))
                .handleResponse()
                .flatMap { Observable.just(UUID.randomUUID().toString()) }
        }
    }

    /**
     * The return type comes from the interface method, since handleResponse emits whatever body
     * type the endpoint declares. The same holds for the two gift card calls below.
     */
    fun selectPaymentType(paymentType: PaymentType) =
        restV2.selectPaymentType(SelectPaymentTypeRequest(paymentType)).handleResponse()

    fun addGiftCard(number: String, pin: String) =
        restV2.addNewGiftCard(AddGiftCardRequest(number, pin)).handleResponse()

    fun selectGiftCard(number: String) =
        restV2.selectGiftCard(SelectGiftCardRequest(number)).handleResponse()

    /**
     * The card number goes straight to the endpoint, with no request wrapper.
     */
    fun deselectGiftCard(number: String): Observable<ResponseBody> = restV2.deselectGiftCard(number).handleResponse()

    fun validateOrder(): Observable<ResponseBody> = restV2.validateOrder().handleResponse()

    fun isPayuNeeded(): Observable<Boolean> = restV3.isPayuNeeded().handleResponse()

    fun placeOrder(): Observable<SaveOrderResponse> = restV2.placeOrder().handleResponse()

    /**
     * Skips handleResponse and returns the interface's Single as is, so errors are not mapped to
     * ApiException here. Called with no argument, the request carries a default PayMethod.
     */
    fun createOrder(order: CreateOrderRequest = CreateOrderRequest(PayMethod())): Single<OrderCreateResponse> {
        return restV3.createOrder(order)
    }
}
