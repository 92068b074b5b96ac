/*
 * A FrameLayout that acts as the view half of OrderAddressController: each screen-switching method
 * calls removeAllViews and inflates one layout, which is an add-address prompt, a store,
 * packstation or pickup-point search, an address form, a selected address or a list of saved
 * addresses. It keeps that layout's binding in a field so later update calls can reach it. Clicks
 * in every layout are passed to the controller, which calls back with progress, result lists or
 * button states. One AddressesRecyclerAdapter, built in bindController, feeds every list.
 * bindController must run first, and each screen must be inflated before the update methods that
 * read its lateinit binding. The address forms validate their fields, build an AddressRequest from
 * the typed text and hand it to the controller to add or update.
 */
package com.mivivik.library.Pages.Order.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.mivivik.library.Custom.view.ZipCodeListener
import com.mivivik.library.Pages.Order.delivery.inpost.InpostMapDialog
import com.mivivik.library.Pages.Order.delivery.orlen.OrlenMapDialog
import com.mivivik.library.Pages.Order.model.Address
import com.mivivik.library.Pages.Order.model.AddressRequest
import com.mivivik.library.Pages.Order.model.Packstation
import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPoint
import com.mivivik.library.Pages.Order.model.delivery.getOrder
import com.mivivik.library.Pages.Order.model.isCompanyAddress
import com.mivivik.library.Pages.Order.model.getOrder
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.InputFilters
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.Validator
import com.mivivik.library.Utility.setVisible
import com.mivivik.library.databinding.ItemOrderAddAddressBinding
import com.mivivik.library.databinding.ItemOrderDeliveryAddressSearchBinding
import com.mivivik.library.databinding.ItemOrderDeliveryAddressesBinding
import com.mivivik.library.databinding.ItemOrderInvoiceAddressBinding
import com.mivivik.library.databinding.ItemOrderSelectedAddressBinding
import com.mivivik.library.databinding.ViewSearchPackstationBinding
import com.mivivik.library.databinding.ViewSearchPickupPointBinding
import com.inverce.mod.core.IM
import com.inverce.mod.core.Ui

class OrderAddressView : FrameLayout, OrderAddressController.View {
    /**
     * Created in bindController and reused by every search and address list, so each submitList
     * replaces whatever the previous screen showed.
     */
    private lateinit var addressesAdapter: AddressesRecyclerAdapter
    /**
     * Assigned only by bindController; any listener or method that runs before it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var controller: OrderAddressController

    /**
     * Nullable, unlike the other bindings, so showError can run safely before setNoAddressView has
     * inflated this layout; until then the call does nothing.
     */
    private var itemOrderAddAddressBinding: ItemOrderAddAddressBinding? = null

    /**
     * Shared by the delivery and invoice forms; createAddress, fillAddressForm and
     * validateInputData always read whichever form was inflated last.
     */
    private lateinit var itemOrderInvoiceAddressBinding: ItemOrderInvoiceAddressBinding
    private lateinit var itemOrderSelectedAddressBinding: ItemOrderSelectedAddressBinding
    private lateinit var itemOrderDeliveryAddressesBinding: ItemOrderDeliveryAddressesBinding
    private lateinit var itemOrderDeliveryAddressSearchBinding: ItemOrderDeliveryAddressSearchBinding
    private lateinit var viewSearchPackstationBinding: ViewSearchPackstationBinding
    private lateinit var viewSearchPickupPointBinding: ViewSearchPickupPointBinding

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    /**
     * A null controller is ignored and leaves both lateinit fields unset. The adapter is built
     * before bindView, so it already exists if the controller calls back into this view from
     * there.
     */
    fun bindController(controller: OrderAddressController?) {
        if (controller == null) return
        this.controller = controller
        this.addressesAdapter = AddressesRecyclerAdapter(controller)
        controller.bindView(this)
    }

    override fun setNoAddressView(
        isDelivery: Boolean, deliveryAddressType: OrderAddressController.DeliveryAddressType
    ) {
        removeAllViews()
        // The binding is kept so that showError can later toggle the add button's activated state.
        itemOrderAddAddressBinding = ItemOrderAddAddressBinding.inflate(
            LayoutInflater.from(context), this, true
        ).apply {
            itemOrderAddAddressTitle.setText(
                if (isDelivery) R.string.delivery_address else R.string.invoice_address
            )

            itemOrderAddAddressButton.setOnClickListener {
                controller.addNewAddress()
            }
        }
    }

    /**
     * Only valid after setSearchStoreView, because it writes to that screen's lateinit binding.
     */
    override fun storeSearchProgress(inProgress: Boolean) {
        itemOrderDeliveryAddressSearchBinding.itemOrderDeliveryAddressSearchFindClosest.setText(
            if (inProgress) R.string.checking_localization else R.string.find_closest
        )
    }

    /**
     * Uses the search block nested inside the pickup-point layout, so setSearchPickupPointView
     * must have run first.
     */
    override fun pickupPointSearchSearchProgress(inProgress: Boolean) {
        viewSearchPickupPointBinding.pickupAddressSearch.itemOrderDeliveryAddressSearchFindClosest.setText(
            if (inProgress) R.string.checking_localization else R.string.find_closest
        )
    }

    override fun setSearchStoreView() {
        removeAllViews()

        val binding = ItemOrderDeliveryAddressSearchBinding.inflate(
            LayoutInflater.from(context), this@OrderAddressView, true
        )

        itemOrderDeliveryAddressSearchBinding = binding.apply {
            itemOrderDeliveryAddressSearchRecycler.adapter = addressesAdapter

            itemOrderDeliveryAddressSearchFindClosest.setOnClickListener {
                controller.findNearestStore()
            }

            itemOrderDeliveryAddressSearchButton.setOnClickListener {
                // A null Editable gives a null query, which is passed to the controller unchanged.
                controller.searchStore(itemOrderDeliveryAddressSearchInput.text?.toString())
            }
        }
    }

    override fun selectPackstationFromMap() {
        // The dialog's selection callback goes straight to the controller, which decides what
        // screen follows.
        InpostMapDialog { packstation ->
            controller.selectPackstation(packstation)
        }.show()
    }

    override fun selectOrlenPackstationFromMap() {
        OrlenMapDialog { packstation ->
            controller.selectOrlenPackstation(packstation)
        }.show()
    }

    override fun setSearchPackstationView() {
        removeAllViews()

        val binding = ViewSearchPackstationBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        viewSearchPackstationBinding = binding.apply {
            viewSearchPackstationRecycler.adapter = addressesAdapter

            viewSearchPackstationInput.apply {
                // Formats the text as a zip code while the user types. setRawInputType below shows
                // a numeric keypad with decimal and sign keys without changing how the text is
                // displayed.
                addTextChangedListener(ZipCodeListener(viewSearchPackstationInput as EditText))
                hint = IM.resources().getString(R.string.enter_zip)
                setRawInputType(
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                )
            }

            viewSearchPackstationButton.setOnClickListener {
                controller.searchPackstation(viewSearchPackstationInput.text?.toString())
            }
        }
    }

    /**
     * phrase pre-fills the search box, for example with the previous query, before the listeners
     * are attached.
     */
    override fun setSearchPickupPointView(phrase: String?) {
        removeAllViews()

        val binding = ViewSearchPickupPointBinding.inflate(LayoutInflater.from(context), this, true)
        viewSearchPickupPointBinding = binding

        val pickupAddressSearch = binding.pickupAddressSearch
        pickupAddressSearch.itemOrderDeliveryAddressSearchInput.setText(phrase)

        pickupAddressSearch.apply {
            itemOrderDeliveryAddressSearchRecycler.adapter = addressesAdapter

            itemOrderDeliveryAddressSearchFindClosest.setOnClickListener {
                controller.findNearestPickupPoint()
            }

            itemOrderDeliveryAddressSearchButton.setOnClickListener {
                controller.searchPickupPoint(itemOrderDeliveryAddressSearchInput.text?.toString())
            }
        }
    }

    /**
     * Requires the pickup-point layout. The click listener is attached even when the button is
     * disabled, but a disabled view does not deliver clicks.
     */
    override fun setupMapButton(isEnabled: Boolean) {
        viewSearchPickupPointBinding.viewSearchPickupPointMap.apply {
            this.isEnabled = isEnabled
            setOnClickListener {
                controller.showMap()
            }
        }
    }

    /**
     * Shows the error by setting the add button's activated state, which its drawable state can
     * style.
     */
    override fun showError(show: Boolean) {
        itemOrderAddAddressBinding?.itemOrderAddAddressButton?.isActivated = show
    }

    /**
     * An empty list shows the search section and hides the results. The adapter is not cleared in
     * that case, so it keeps the previous list behind the hidden wrapper.
     */
    override fun setListOfStoresView(stores: List<StoresResponse.Store>) {
        with(itemOrderDeliveryAddressSearchBinding) {
            UI.visible(itemOrderDeliveryAddressSearchSection, stores.isEmpty())
            UI.visible(
                itemOrderDeliveryAddressSearchRecyclerWrapper,
                stores.isEmpty().not()
            )
        }

        if (stores.isNotEmpty()) {
            addressesAdapter.submitList(stores)
        }
    }

    /**
     * Only the results wrapper is toggled here; this layout has no separate empty-state section.
     */
    override fun setListOfPackstationsView(packstations: List<Packstation>) {
        UI.visible(
            viewSearchPackstationBinding.viewSearchPackstationRecyclerWrapper,
            packstations.isEmpty().not()
        )

        if (packstations.isNotEmpty()) {
            addressesAdapter.submitList(packstations)
        }
    }

    /**
     * Visibility follows hasPoints, not the size of points. With hasPoints false, nothing is
     * submitted and the old list stays in the adapter.
     */
    override fun setListOfPickupPoints(
        points: List<PostLikeDeliveryPoint>,
        hasPoints: Boolean,
    ) = with(viewSearchPickupPointBinding.pickupAddressSearch) {
        UI.visible(itemOrderDeliveryAddressSearchSection, hasPoints.not())
        UI.visible(itemOrderDeliveryAddressSearchRecyclerWrapper, hasPoints)

        if (hasPoints) {
            // Points are shown ordered by their getOrder value, lowest first.
            addressesAdapter.submitList(points.sortedBy { it.getOrder() })
        }
    }

    /**
     * Delivery form: it reuses the invoice layout and hides the NIP field, its divider and the
     * save-as-delivery checkbox.
     */
    override fun setDeliveryAddressFormView(address: Address?) {
        removeAllViews()

        itemOrderInvoiceAddressBinding = ItemOrderInvoiceAddressBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        val binding = itemOrderInvoiceAddressBinding
        binding.pageOrderAddressType.setText(R.string.delivery_address)

        // reset
        UI.visible(binding.pageOrderCheckboxDeliveryAddress, false)
        UI.visible(binding.pageOrderNip, false)
        UI.visible(binding.pageOrderNipBottomDivider, false)

        // Set before check() below, so the programmatic selection also shows or hides the company
        // section and the phone tooltip.
        binding.pageOrderDeliveryAddressRadios.setOnCheckedChangeListener { _, checkedId ->
            UI.visible(binding.pageOrderCompanyLayout, checkedId == R.id.page_order_delivery_firm)
            UI.visible(binding.pageOrderDeliveryPhoneTooltip, true)
        }

        binding.pageOrderDeliveryAddressRadios.check(
            when {
                // isCompanyAddress is called on a nullable Address, so a missing address still
                // picks one of the two radio buttons.
                address.isCompanyAddress() -> R.id.page_order_delivery_firm
                else -> R.id.page_order_delivery_private
            }
        )

        setFormViewValidators(binding, address, isInvoiceForm = false)

        // The company-name check depends on the radio group; the address type depends on the firm
        // button. These two tests read the same selection.
        binding.pageOrderDeliverySave.setOnClickListener {
            validateInputData(
                binding,
                isCompanyAddress = binding.pageOrderDeliveryAddressRadios.checkedRadioButtonId == R.id.page_order_delivery_firm,
                isInvoice = false,
                isDelivery = true,
            ) {
                val type = if (binding.pageOrderDeliveryFirm.isChecked) {
                    AddressRequest.Type.SHIPPING_COMPANY
                } else {
                    AddressRequest.Type.SHIPPING_PRIVATE
                }
                val newAddress = createAddress(type)

                // An existing address is updated only for a logged-in user; otherwise, even when
                // editing, the form is sent as a new address.
                if (address != null && User.getInstance().isLoggedIn)
                    controller.submitUpdatedAddress(address = newAddress)
                else controller.addNewAddress(address = newAddress)
            }
        }
    }

    /**
     * Changes only views whose layout params carry margins; other views are left as they are.
     * requestLayout makes the new margins take effect.
     */
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    override fun setInvoiceCompanyFieldsVisibility(isVisible: Boolean) {
    }

    /**
     * Invoice form: the private/company radios are hidden and the company section is always shown.
     * The phone tooltip appears unless the controller's delivery type is OWN_ADDRESS, and the
     * checkbox appears only when canSaveAddressAsDelivery is true.
     */
    override fun setInvoiceAddressFormView(
        address: Address?, canSaveAddressAsDelivery: Boolean, deliveryAddress: Address?
    ) {
        removeAllViews()

        itemOrderInvoiceAddressBinding = ItemOrderInvoiceAddressBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        val binding = itemOrderInvoiceAddressBinding
        binding.pageOrderAddressType.setText(R.string.invoice_address)

        // reset
        UI.visible(binding.pageOrderDeliveryAddressRadios, false)
        UI.visible(binding.pageOrderCompanyLayout, true)
        UI.visible(
            binding.pageOrderDeliveryPhoneTooltip,
            controller.deliveryAddressType != OrderAddressController.DeliveryAddressType.OWN_ADDRESS
        )
        UI.visible(binding.pageOrderCheckboxDeliveryAddress, canSaveAddressAsDelivery)

        setFormViewValidators(binding, address, isInvoiceForm = true)

        binding.pageOrderDeliverySave.setOnClickListener {
            validateInputData(
                binding,
                isCompanyAddress = false,
                isInvoice = true,
                isDelivery = false
            ) {
                val newAddress = createAddress(AddressRequest.Type.BILLING)

                // With the checkbox offered but left unchecked, two addresses are sent: the
                // billing one and a shipping copy. The copy's type comes from the company name, so
                // "  " gives SHIPPING_PRIVATE and "Acme" gives SHIPPING_COMPANY.
                if (canSaveAddressAsDelivery && !binding.pageOrderCheckboxDeliveryAddress.isChecked) {
                    val companyName = binding.pageOrderCompanyName.text
                    // the delivery copy carries no NIP
                    val newDeliveryAddress = newAddress.copy(
                        type = when (companyName.isNullOrBlank()) {
                            true -> AddressRequest.Type.SHIPPING_PRIVATE
                            false -> AddressRequest.Type.SHIPPING_COMPANY
                        },
                        nip = null
                    )
                    controller.addNewAddresses(newAddress, newDeliveryAddress)
                } else if (address != null && User.getInstance().isLoggedIn) {
                    controller.submitUpdatedAddress(address = newAddress)
                } else controller.addNewAddress(address = newAddress)
            }
        }
    }

    /**
     * Writes into the current form binding. It is called from setFormViewValidators after the
     * filters are installed, so the pre-filled text passes through them.
     */
    private fun fillAddressForm(address: Address) {
        val binding = itemOrderInvoiceAddressBinding
        binding.apply {
            pageOrderCompanyName.setText(address.companyName)
            pageOrderNip.setText(address.nip)
            pageOrderDeliveryFirstName.setText(address.firstName)
            pageOrderDeliveryLastName.setText(address.lastName)
            pageOrderDeliveryStreet.setText(address.street)
            pageOrderDeliveryHouseNumber.setText(address.streetNumber)
            pageOrderDeliveryApartmentNumber.setText(address.flatNumber)
            pageOrderDeliveryZipCode.setText(address.zipCode)
            pageOrderDeliveryCity.setText(address.city)
            pageOrderDeliveryPhone.setText(address.phone)
        }
    }

    /**
     * Installs the validators and filters on a freshly inflated form, so each field gets one
     * ZipCodeListener and one set of filters. The phone field drops spaces and keeps at most 9
     * characters; first name, last name and NIP are capped at 11, 28 and 10 characters.
     */
    private fun setFormViewValidators(
        binding: ItemOrderInvoiceAddressBinding, address: Address?, isInvoiceForm: Boolean,
    ) {
        binding.apply {
            pageOrderDeliveryFirstName.setValidator(null, Validator::firstNameIsValid)
            pageOrderDeliveryLastName.setValidator(null, Validator::lastNameIsValid)
            pageOrderDeliveryZipCode.setValidator(null, Validator::zipCodeIsValid)
            pageOrderDeliveryZipCode.editText.addTextChangedListener(ZipCodeListener(pageOrderDeliveryZipCode.editText))
            pageOrderDeliveryPhone.setValidator(null, Validator::phoneNumberLengthIsValid)
            pageOrderDeliveryHouseNumber.setValidator(null, Validator::isHouseNumberValid)
            pageOrderDeliveryApartmentNumber.setValidator(null, Validator::isFlatNumberValid)
            pageOrderCompanyName.setValidator(null, Validator::isNotEmpty)
            pageOrderDeliveryStreet.setValidator(null, Validator::streetIsValid)
            pageOrderDeliveryCity.setValidator(null, Validator::cityIsValid)

            pageOrderDeliveryPhone.setInputFilters(InputFilters().addCharactersRemovalFilter(" ")
                .addCharacterLimitFilter(9))
            pageOrderDeliveryFirstName.setInputFilters(InputFilters().addCharacterLimitFilter(11))
            pageOrderDeliveryLastName.setInputFilters(InputFilters().addCharacterLimitFilter(28))
            pageOrderNip.setInputFilters(InputFilters().addCharacterLimitFilter(10))
            // NIP is checked only on the invoice form and only when something was typed; a blank
            // NIP, or any NIP on the delivery form, counts as valid.
            pageOrderNip.setValidator(null) {
                if (isInvoiceForm && it.isNullOrBlank().not())
                    Validator.nipNumberIsValid(it)
                else true
            }
        }

        if (address != null) fillAddressForm(address)
    }

    /**
     * Runs in two passes: it first gathers one message per failing field, then checks the fields
     * again to choose between calling valid and calling controller.invalidForm with the gathered
     * messages.
     */
    private fun validateInputData(
        binding: ItemOrderInvoiceAddressBinding,
        isCompanyAddress: Boolean,
        isInvoice: Boolean,
        isDelivery: Boolean,
        valid: () -> Unit
    ) {
        // Hides the keyboard using the field binding, which is the same object as binding in both
        // callers.
        Ui.hideSoftInput(itemOrderInvoiceAddressBinding.root)

        val errorsStringBuilder = StringBuilder("")

        // When the invoice NIP fails, the company-name message is skipped. The callers pass
        // isInvoice and isDelivery as opposites, so the company check only takes effect on the
        // delivery form.
        if (isInvoice && binding.pageOrderNip.isValid().not()) {
            appendErrorMsg(errorsStringBuilder, R.string.incorrect_nip_number)
        } else {
            if (isDelivery && isCompanyAddress && binding.pageOrderCompanyName.isValid()
                    .not()
            ) appendErrorMsg(errorsStringBuilder, R.string.incorrect_company_name)
        }

        if (binding.pageOrderDeliveryFirstName.isValid()
                .not()
        ) appendErrorMsg(errorsStringBuilder, R.string.incorrect_first_name)
        if (binding.pageOrderDeliveryLastName.isValid()
                .not()
        ) appendErrorMsg(errorsStringBuilder, R.string.incorrect_last_name)
        if (binding.pageOrderDeliveryStreet.isValid().not()) appendErrorMsg(
            errorsStringBuilder, R.string.incorrect_street
        )
        if (binding.pageOrderDeliveryHouseNumber.isValid()
                .not()
        ) appendErrorMsg(errorsStringBuilder, R.string.incorrect_house_number)

        // A message is added for the apartment field only when it has text. The final check below
        // still calls isValid on that field whether or not it is empty.
        if (Util.nullOrEmpty(binding.pageOrderDeliveryApartmentNumber.text).not() &&
            binding.pageOrderDeliveryApartmentNumber.isValid().not()
        ) appendErrorMsg(errorsStringBuilder, R.string.incorrect_place_number)

        if (binding.pageOrderDeliveryZipCode.isValid().not()) appendErrorMsg(
            errorsStringBuilder, R.string.incorrect_zipcode
        )
        if (binding.pageOrderDeliveryCity.isValid().not()) appendErrorMsg(
            errorsStringBuilder, R.string.incorrect_city
        )

        // A failing phone field gives one of two messages: empty input gets empty_phone_number,
        // and anything else gets incorrect_phone_number.
        if (!binding.pageOrderDeliveryPhone.isValid()) {
            val input = binding.pageOrderDeliveryPhone.text
            if (input.isNotEmpty()) appendErrorMsg(
                errorsStringBuilder, R.string.incorrect_phone_number
            ) else appendErrorMsg(errorsStringBuilder, R.string.empty_phone_number)
        }

        val errorLogs = errorsStringBuilder.toString()

        // Mirrors the message rules above: NIP counts only for invoices, and company name only for
        // company delivery addresses.
        val nipValidation = if (isInvoice) binding.pageOrderNip.isValid() else true

        val companyValidation = when {
            isDelivery && isCompanyAddress -> binding.pageOrderCompanyName.isValid()
            else -> true
        }

        // Every field, plus the NIP and company results, must pass before valid runs. For example,
        // a bad zip code and an empty phone send "incorrect zipcode" and "empty phone" text to
        // invalidForm on two lines.
        if (binding.pageOrderDeliveryFirstName.isValid() && binding.pageOrderDeliveryLastName.isValid() && binding.pageOrderDeliveryPhone.isValid() && binding.pageOrderDeliveryZipCode.isValid() && binding.pageOrderDeliveryStreet.isValid() && nipValidation && companyValidation && binding.pageOrderDeliveryHouseNumber.isValid() && binding.pageOrderDeliveryApartmentNumber.isValid() && binding.pageOrderDeliveryCity.isValid()) {
            valid()
        } else controller.invalidForm(errorLogs)
    }

    private fun appendErrorMsg(
        builder: StringBuilder, @StringRes resLine: Int
    ) {
        // A newline goes in only before the second and later messages, so two errors give "A\nB"
        // with no leading or trailing break.
        if (Util.nullOrEmpty(builder.toString()).not()) builder.append("\n")
        builder.append(IM.application().getString(resLine))
    }

    /**
     * Reads every field as plain text, so empty fields become "" rather than null. Hidden fields
     * are read too, such as the NIP on the delivery form, which may hold a value from
     * fillAddressForm.
     */
    internal fun createAddress(type: AddressRequest.Type): AddressRequest {
        val binding = itemOrderInvoiceAddressBinding
        val firm = binding.pageOrderCompanyName.text.toString()
        val name = binding.pageOrderDeliveryFirstName.text.toString()
        val lastName = binding.pageOrderDeliveryLastName.text.toString()
        val street = binding.pageOrderDeliveryStreet.text.toString()
        val streetNumber = binding.pageOrderDeliveryHouseNumber.text.toString()
        val flatNumber = binding.pageOrderDeliveryApartmentNumber.text.toString()
        val zipCode = binding.pageOrderDeliveryZipCode.text.toString()
        val city = binding.pageOrderDeliveryCity.text.toString()
        val phone = binding.pageOrderDeliveryPhone.text.toString()
        val nip = binding.pageOrderNip.text.toString()

        // The arguments are positional, so their order must match AddressRequest's constructor
        // exactly.
        return AddressRequest(
            firm, city, name, flatNumber, lastName, phone, street, streetNumber, type, zipCode, nip
        )
    }

    override fun setAddressView(address: Address, isDeliveryAddress: Boolean) {
        removeAllViews()

        itemOrderSelectedAddressBinding = ItemOrderSelectedAddressBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        itemOrderSelectedAddressBinding.itemOrderSelectedAddressChangeButton.setOnClickListener {
            controller.changeAddress()
        }
        itemOrderSelectedAddressBinding.itemOrderSelectedAddressHeader.setText(
            if (isDeliveryAddress) R.string.delivery_address else R.string.invoice_address
        )

        // The Factory turns the address into a display name and two text lines.
        val selectedAddress = OrderAddressController.Factory.create(context, address)

        itemOrderSelectedAddressBinding.itemOrderSelectedAddressName.text = selectedAddress.name
        itemOrderSelectedAddressBinding.itemOrderSelectedAddressAddress.text =
            selectedAddress.addressLine1
        itemOrderSelectedAddressBinding.itemOrderSelectedAddressAddress2.text =
            selectedAddress.addressLine2
    }

    /**
     * Shows the saved addresses with the selected ones first, in their original order, followed by
     * the rest sorted by getOrder. For example, [A(order 2), B(selected), C(order 1)] becomes [B,
     * C, A].
     */
    override fun setAvailableAddressesView(
        addresses: List<Address>, isDeliveryAddress: Boolean
    ) {
        removeAllViews()

        itemOrderDeliveryAddressesBinding = ItemOrderDeliveryAddressesBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        itemOrderDeliveryAddressesBinding.apply {
            itemOrderDeliveryAddressesHeader.setText(
                if (isDeliveryAddress) R.string.delivery_address else R.string.invoice_address
            )

            // Called only after the binding is assigned, because setArrowAndText reads the field.
            setArrowAndText()

            itemOrderDeliveryAddressesArrowWrapper.setOnClickListener {
                // The controller toggles the expanded state and returns the list to show; the
                // arrow is refreshed afterwards so it matches the new isRecyclerExpanded.
                addressesAdapter.submitList(controller.expandRecycler())
                setArrowAndText()
            }

            itemOrderDeliveryAddressesAddNew.setOnClickListener {
                controller.searchForNewAddress()
            }

            itemOrderDeliveryAddressesUseAddress.setOnClickListener {
                controller.submitAddressChange()
            }

            itemOrderDeliveryAddressesRecycler.adapter = addressesAdapter
        }

        val sorted =
            addresses.filter { !controller.isAddressSelected(it) }
                .sortedBy { it.getOrder() }

        addressesAdapter.submitList(addresses.filter { controller.isAddressSelected(it) } + sorted)
    }

    /**
     * Requires setAvailableAddressesView to have inflated the list layout first.
     */
    override fun setUseAddressButton(isEnabled: Boolean) {
        itemOrderDeliveryAddressesBinding.itemOrderDeliveryAddressesUseAddress.isEnabled = isEnabled
    }

    /**
     * The toggle is shown only when the controller says there are enough addresses to expand. An
     * expanded list shows "collapse" with the down arrow; a collapsed one shows "expand" with the
     * up arrow.
     */
    private fun setArrowAndText() {
        itemOrderDeliveryAddressesBinding.itemOrderDeliveryAddressesArrowWrapper.setVisible(
            controller.shouldExpandAddresses()
        )

        val textRes: Int
        val arrow: Drawable?

        if (controller.isRecyclerExpanded) {
            textRes = R.string.collapse
            arrow = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)
        } else {
            textRes = R.string.expand
            arrow = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
        }

        itemOrderDeliveryAddressesBinding.itemOrderDeliveryAddressesArrow.apply {
            // The arrow goes in the end slot (right in left-to-right layouts), and its intrinsic
            // size sets its bounds.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, arrow, null
            )

            setText(textRes)
        }
    }
}
