/*
 * `bindView` chooses the first screen from the current address, the address type and the saved
 * addresses. Later user actions either call `Model` searches or forward selections to the `Model`.
 * Search results are observed on the main thread and pushed to the `View`. Mutable state covers
 * the ticked address, the address being edited, the last pickup point results, which search ran
 * last, the expanded flag and the pickup point filter. Calls made before `bindView` reach no view,
 * since every view call is null-safe.
 */
package com.mivivik.library.Pages.Order.view

import android.content.Context
import com.mivivik.library.Pages.Order.delivery.PostLikeDeliveryOptionManager
import com.mivivik.library.Pages.Order.model.Address
import com.mivivik.library.Pages.Order.model.AddressRequest
import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.mivivik.library.Pages.Order.model.Packstation
import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.model.delivery.getPointName
import com.mivivik.library.Pages.Order.model.isAvailableForUser
import com.mivivik.library.Pages.Order.model.isCompanyAddress
import com.mivivik.library.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One address block of the delivery step: the delivery address (a store, a parcel locker, a
 * pickup point or the user's own address) or the invoice address. It chooses what the view shows
 * and hands the user's choices to the model.
 */
class OrderAddressController(
    private val currentAddress: Address?,
    private val addresses: List<Address>,
    payPoints: List<DeliveryAndPayment.DeliveryChannel.PickUpPoint>,
    private val isDelivery: Boolean,
    type: DeliveryAddressType,
    private val model: Model
) {
    /**
     * The invoice block (`isDelivery` false) is always `OWN_ADDRESS`, whatever type was passed in.
     */
    val deliveryAddressType: DeliveryAddressType = if (isDelivery) type else DeliveryAddressType.OWN_ADDRESS
    private var view: View? = null
    /**
     * Starts at the current address, changes on every tick in the list, and is what
     * `submitAddressChange` confirms.
     */
    private var selectedAddress: Address? = currentAddress
    /**
     * Set only by `editAddress` and cleared when a new form or a search opens.
     * `submitUpdatedAddress` updates this address's id when it is set.
     */
    private var editedAddress: Address? = null
    /**
     * Results of the last pickup point search; they enable the map button and are what `showMap`
     * sends.
     */
    private var pickupPoints: List<PostLikeDeliveryPoint> = emptyList()
    /**
     * Records whether the last pickup point search was "nearest" or by phrase, so
     * `filterPickupPoints` can repeat the same kind.
     */
    private var lastSearchNearest = false
    var isRecyclerExpanded = false
        private set

    /**
     * Starts with no phrase, the values prepared from `payPoints`, and every one of their types
     * selected. `selectedTypes` is a mutable set changed in place by `filterPickupPoints`.
     */
    var pickupPointFilter: PickupPointFilter = PostLikeDeliveryOptionManager.preparePickupPoints(payPoints)
        .let { values -> PickupPointFilter(null, values, values.map { it.type }.toMutableSet()) }
        private set

    /**
     * Checked in order: a current address is shown as is. Otherwise, a store, locker or point
     * block goes straight to search. Otherwise, saved addresses are listed, and with none the
     * empty view is shown.
     */
    fun bindView(view: View) {
        this.view = view
        when {
            currentAddress != null -> view.setAddressView(currentAddress, isDelivery)
            deliveryAddressType != DeliveryAddressType.OWN_ADDRESS -> searchForNewAddress()
            addresses.isNotEmpty() -> showAvailableAddresses()
            else -> view.setNoAddressView(isDelivery, deliveryAddressType)
        }
    }

    fun showError(show: Boolean) {
        view?.showError(show)
    }

    /**
     * Lists saved addresses when there are any, else opens the search or form for this block's
     * type.
     */
    fun changeAddress() {
        if (addresses.isNotEmpty()) showAvailableAddresses() else searchForNewAddress()
    }

    private fun showAvailableAddresses() {
        view?.setAvailableAddressesView(visibleAddresses(), isDelivery)
        // The use button is enabled only when the ticked address passes `isAvailableForUser`; null
        // handling is left to that extension.
        view?.setUseAddressButton(selectedAddress.isAvailableForUser())
    }

    /**
     * Collapsed, at most `COLLAPSED_ADDRESSES` are shown, with the selected one first.
     * `sortedByDescending` on a Boolean puts true first and is stable. With four addresses and the
     * third ticked, the list shows the third, then the first.
     */
    private fun visibleAddresses(): List<Address> =
        if (isRecyclerExpanded) addresses
        else addresses.sortedByDescending { isAddressSelected(it) }.take(COLLAPSED_ADDRESSES)

    /**
     * True only with three or more addresses, when collapsing hides some.
     */
    fun shouldExpandAddresses() = addresses.size > COLLAPSED_ADDRESSES

    /**
     * Flips the flag and returns the list for the new state; the caller must display it.
     */
    fun expandRecycler(): List<Any> {
        isRecyclerExpanded = !isRecyclerExpanded
        return visibleAddresses()
    }

    /**
     * A null id never counts as selected, so two addresses without ids are not matched.
     */
    fun isAddressSelected(address: Address) = address.id != null && address.id == selectedAddress?.id

    /**
     * Only ticks the address and updates the button; nothing reaches the model until
     * `submitAddressChange`.
     */
    fun setAddressSelected(address: Address) {
        selectedAddress = address
        view?.setUseAddressButton(address.isAvailableForUser())
    }

    /**
     * Confirms the address ticked in the list; a delivery point is chosen again by its own code.
     */
    fun submitAddressChange() {
        // Without a ticked address nothing happens. For each type the address's own code is sent,
        // and a missing code makes the call a no-op.
        val address = selectedAddress ?: return
        when (deliveryAddressType) {
            DeliveryAddressType.STORE -> address.storeCode?.let {
                // A store is rebuilt from the address: its first display line, store code and
                // store name. A null context skips the packstation naming branch of
                // `Factory.create`, which does not matter here since only `addressLine1` is used.
                model.selectStore(StoresResponse.Store(Factory.create(null, address).addressLine1, it, null, null, address.storeName.orEmpty(), emptyList()))
            }
            DeliveryAddressType.PACKSTATION -> address.packstationCode?.let(model::selectPackstation)
            // `psd` is preferred over `orlenCode` when both are present.
            DeliveryAddressType.ORLEN_PACKSTATION -> (address.psd ?: address.orlenCode)?.let(model::selectOrlenPackstation)
            DeliveryAddressType.POINT -> address.pni?.let(model::selectPickupPoint)
            DeliveryAddressType.OWN_ADDRESS -> address.id?.let(model::selectAddress)
        }
    }

    fun searchForNewAddress() {
        // Without a bound view the method does nothing at all, not even clearing `editedAddress`.
        val view = view ?: return
        editedAddress = null
        when (deliveryAddressType) {
            DeliveryAddressType.STORE -> view.setSearchStoreView()
            // Both locker kinds show the search screen and then open the map picker for their
            // kind.
            DeliveryAddressType.PACKSTATION -> {
                view.setSearchPackstationView()
                view.selectPackstationFromMap()
            }
            DeliveryAddressType.ORLEN_PACKSTATION -> {
                view.setSearchPackstationView()
                view.selectOrlenPackstationFromMap()
            }
            DeliveryAddressType.POINT -> {
                // The last phrase is restored into the search field. The map button is enabled
                // only if earlier results exist.
                view.setSearchPickupPointView(pickupPointFilter.phrase)
                view.setupMapButton(pickupPoints.isNotEmpty())
            }
            DeliveryAddressType.OWN_ADDRESS -> addNewAddress()
        }
    }

    /**
     * Opens an empty form: the delivery form for the user's own address, else the invoice form,
     * which for a courier delivery can also save the data as the delivery address.
     */
    fun addNewAddress() {
        // The invoice form may offer saving as delivery only when the invoice switch is off and no
        // saved addresses exist.
        editedAddress = null
        if (isDelivery) view?.setDeliveryAddressFormView(null)
        else view?.setInvoiceAddressFormView(null, model.isInvoiceChecked.not() && addresses.isEmpty(), null)
    }

    fun editAddress(address: Address) {
        // Remembered so that `submitUpdatedAddress` updates this address instead of creating a new
        // one.
        editedAddress = address
        if (isDelivery) view?.setDeliveryAddressFormView(address)
        else view?.setInvoiceAddressFormView(address, false, null)
    }

    fun addNewAddress(address: AddressRequest) = model.addNewAddress(address)

    fun addNewAddresses(invoiceAddress: AddressRequest, deliveryAddress: AddressRequest) =
        model.addNewAddresses(invoiceAddress, deliveryAddress)

    /**
     * The edited address wins over the current one. When neither has an id, the form data is added
     * as a new address.
     */
    fun submitUpdatedAddress(address: AddressRequest) {
        val id = (editedAddress ?: currentAddress)?.id
        if (id != null) model.updateAddress(id, address) else model.addNewAddress(address)
    }

    fun invalidForm(errorMessage: String) = model.onInvalidForm(errorMessage)

    /**
     * Results replace the store list on the main thread. Errors go to the empty handler in `onUi`,
     * so the list stays as it was.
     */
    fun searchStore(phrase: String?) = model.searchStore(phrase).onUi { view?.setListOfStoresView(it) }

    fun findNearestStore() {
        view?.storeSearchProgress(true)
        // `doFinally` hides the progress after completion, error or disposal alike.
        model.findNearestStore().doFinally { view?.storeSearchProgress(false) }.onUi { view?.setListOfStoresView(it) }
    }

    fun selectStore(store: StoresResponse.Store) = model.selectStore(store)

    fun searchPackstation(phrase: String?) = model.searchPackstation(phrase).onUi { view?.setListOfPackstationsView(it) }

    /**
     * Overloads accept either a `Packstation` from the list or a code from the map; both forward
     * only the code.
     */
    fun selectPackstation(packstation: Packstation) = model.selectPackstation(packstation.packstationCode)

    fun selectPackstation(packstationCode: String) = model.selectPackstation(packstationCode)

    fun selectOrlenPackstation(packstation: Packstation) = model.selectOrlenPackstation(packstation.packstationCode)

    fun selectOrlenPackstation(packstationCode: String) = model.selectOrlenPackstation(packstationCode)

    fun searchPickupPoint(phrase: String?) {
        // Marks this as a phrase search and stores the phrase in the filter. `copy` keeps the same
        // `selectedTypes` set, which is sent as a list.
        lastSearchNearest = false
        pickupPointFilter = pickupPointFilter.copy(phrase = phrase)
        model.searchPickupPoint(phrase, pickupPointFilter.selectedTypes.toList()).onUi(::showPickupPoints)
    }

    fun findNearestPickupPoint() {
        // Set before the request so that a filter change made while it runs repeats the nearest
        // search.
        lastSearchNearest = true
        view?.pickupPointSearchSearchProgress(true)
        model.findNearestPickupPoints(pickupPointFilter.selectedTypes.toList())
            .doFinally { view?.pickupPointSearchSearchProgress(false) }
            .onUi(::showPickupPoints)
    }

    /**
     * The filter dialog's choice: the last search is repeated with the chosen types.
     */
    fun filterPickupPoints(types: List<String>) {
        // Clears and refills the set in place. Copies made by `searchPickupPoint` share this set
        // and see the new types too.
        pickupPointFilter.selectedTypes.clear()
        pickupPointFilter.selectedTypes.addAll(types)
        // Lets the model refresh the filter button label before any new search runs.
        model.updateFilterButton()
        // Repeats the nearest search if that ran last, else the phrase search if a non-blank
        // phrase is stored. With no search yet and no phrase, only the button refreshes.
        if (lastSearchNearest) findNearestPickupPoint()
        else if (pickupPointFilter.phrase.isNullOrBlank().not()) searchPickupPoint(pickupPointFilter.phrase)
    }

    private fun showPickupPoints(points: List<PostLikeDeliveryPoint>) {
        // Saved so that the map shows exactly the list the user sees.
        pickupPoints = points
        // The list and the map button both follow whether any point was found.
        view?.setListOfPickupPoints(points, points.isNotEmpty())
        view?.setupMapButton(points.isNotEmpty())
    }

    /**
     * A point is chosen by its `pni`.
     */
    fun selectPickupPoint(point: PostLikeDeliveryPoint) = model.selectPickupPoint(point.pni)

    fun showMap() = model.showMap(pickupPoints)

    /**
     * Delivers values on the main thread. The empty error handler drops failures, so the view
     * keeps its previous state.
     */
    private fun <T : Any> Observable<T>.onUi(onNext: (T) -> Unit) {
        observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, {})
    }

    /**
     * Address kinds; each one drives the branches of `bindView`, `searchForNewAddress` and
     * `submitAddressChange`.
     */
    enum class DeliveryAddressType { STORE, PACKSTATION, ORLEN_PACKSTATION, POINT, OWN_ADDRESS }

    /**
     * Three display lines: a name, the street line, and the zip code with the city.
     */
    data class DisplayAddress(val name: String, val addressLine1: String, val addressLine2: String)

    /**
     * Display lines of any kind of address: a name, the street line and the zip code with the city.
     */
    object Factory {
        /**
         * Drops null or blank parts and joins the rest with single spaces, e.g. "A", null, " ",
         * "B" gives "A B".
         */
        private fun join(vararg parts: String?) = parts.filterNot { it.isNullOrBlank() }.joinToString(" ")

        /**
         * The name comes from the first match: store name, Orlen description, company name, locker
         * label with code (only with a context), then first and last name. The street line is
         * street plus number and flat joined by "/". Street "Long", number "5", flat "3" gives
         * "Long 5/3"; a blank flat gives "Long 5".
         */
        fun create(context: Context?, address: Address): DisplayAddress = DisplayAddress(
            name = when {
                !address.storeName.isNullOrBlank() -> address.storeName
                !address.orlenDescription.isNullOrBlank() -> address.orlenDescription
                address.isCompanyAddress() -> address.companyName.orEmpty()
                address.packstationCode != null && context != null -> join(context.getString(R.string.delivery_method_inpost), address.packstationCode)
                else -> join(address.firstName, address.lastName)
            },
            addressLine1 = join(address.street, listOfNotNull(address.streetNumber, address.flatNumber?.takeIf { it.isNotBlank() }).joinToString("/")),
            addressLine2 = join(address.zipCode, address.city)
        )

        /**
         * A locker's ready `address` line is preferred; otherwise it is built from street and
         * number.
         */
        fun create(context: Context, packstation: Packstation) = DisplayAddress(
            join(context.getString(R.string.delivery_method_inpost), packstation.packstationCode),
            packstation.address ?: join(packstation.street, packstation.streetNumber),
            join(packstation.zipCode, packstation.city)
        )

        /**
         * Same as the locker form but labelled with the Orlen delivery method string.
         */
        fun createOrlen(context: Context, packstation: Packstation) = DisplayAddress(
            join(context.getString(R.string.delivery_method_orlen), packstation.packstationCode),
            packstation.address ?: join(packstation.street, packstation.streetNumber),
            join(packstation.zipCode, packstation.city)
        )

        /**
         * Pickup points take their name from `getPointName` and build both lines from their parts.
         */
        fun create(context: Context, point: PostLikeDeliveryPoint) = DisplayAddress(
            point.getPointName(),
            join(point.street, point.streetNumber),
            join(point.zipCode, point.city)
        )
    }

    /**
     * Screens the controller switches between and the lists it fills; it calls these only through
     * the nullable `view` reference.
     */
    interface View {
        fun setNoAddressView(isDelivery: Boolean, deliveryAddressType: DeliveryAddressType)
        fun storeSearchProgress(inProgress: Boolean)
        fun pickupPointSearchSearchProgress(inProgress: Boolean)
        fun setSearchStoreView()
        fun selectPackstationFromMap()
        fun selectOrlenPackstationFromMap()
        fun setSearchPackstationView()
        fun setSearchPickupPointView(phrase: String?)
        fun setupMapButton(isEnabled: Boolean)
        fun showError(show: Boolean)
        fun setListOfStoresView(stores: List<StoresResponse.Store>)
        fun setListOfPackstationsView(packstations: List<Packstation>)
        fun setListOfPickupPoints(points: List<PostLikeDeliveryPoint>, hasPoints: Boolean)
        fun setDeliveryAddressFormView(address: Address?)
        fun setInvoiceCompanyFieldsVisibility(isVisible: Boolean)
        fun setInvoiceAddressFormView(address: Address?, canSaveAddressAsDelivery: Boolean, deliveryAddress: Address?)
        fun setAddressView(address: Address, isDeliveryAddress: Boolean)
        fun setAvailableAddressesView(addresses: List<Address>, isDeliveryAddress: Boolean)
        fun setUseAddressButton(isEnabled: Boolean)
    }

    /**
     * Data and selection operations. Searches return `Observable`s that the controller subscribes
     * to; selections and address changes go through as plain calls.
     */
    interface Model {
        var isInvoiceChecked: Boolean
        var canEditDelivery: Boolean
        var canEditInvoice: Boolean
        fun onInvalidForm(errorMessage: String)
        fun searchStore(phrase: String?): Observable<List<StoresResponse.Store>>
        fun findNearestStore(): Observable<List<StoresResponse.Store>>
        fun findShopsByRegion(region: String): Observable<List<StoresResponse.Store>>
        fun searchPackstation(phrase: String?): Observable<List<Packstation>>
        fun searchPickupPoint(phrase: String?, pickupPointTypes: List<String>): Observable<List<PostLikeDeliveryPoint>>
        fun findNearestPickupPoints(pickupPointTypes: List<String>): Observable<List<PostLikeDeliveryPoint>>
        fun selectStore(store: StoresResponse.Store)
        fun selectPackstation(packstationCode: String)
        fun selectOrlenPackstation(packstationCode: String)
        fun selectPickupPoint(pni: Int)
        fun updateFilterButton()
        fun onStoreDeselected()
        fun addNewAddress(addressRequest: AddressRequest)
        fun addNewAddresses(invoiceAddress: AddressRequest, deliveryAddress: AddressRequest)
        fun updateAddress(addressId: Int, addressRequest: AddressRequest)
        fun selectAddress(addressId: Int)
        fun showMap(points: List<PostLikeDeliveryPoint>)
    }

    private companion object {
        /**
         * Number of saved addresses shown before the list is expanded.
         */
        const val COLLAPSED_ADDRESSES = 2
    }
}
