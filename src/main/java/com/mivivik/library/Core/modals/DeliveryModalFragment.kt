/*
 * Shows a bottom-sheet dialog with a product's delivery options, built from two view-model loads:
 * CMS texts and type names, and the product's delivery channels. Product data reaches it through
 * the arguments bundle that newInstance fills. onCreateView binds views and listeners, and
 * onViewCreated then starts both loads and collects three flows. The progress flow drives the
 * loader, a combined flow fills the texts and the three channel lists (to address, pickup points,
 * stores), and the error flow swaps the content for an error view. The refresh listener resets all
 * three view-model flows and reloads, so the same collectors redraw the sheet.
 */
package com.mivivik.library.Core.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Core.page.BaseBottomShetDialogFragment
import com.mivivik.library.R
import com.mivivik.library.Utility.ToolsKt
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.isVisible
import com.mivivik.library.Utility.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.launch

class DeliveryModalFragment : BaseBottomShetDialogFragment() {

    /**
     * Body shown once data is loaded; both collectors that touch it set it and modalError
     * together, so only one of the two is visible at a time.
     */
    private lateinit var modalContent: View

    private lateinit var modalHeaderCloseIcon: ImageView
    private lateinit var modalHeaderTitle: TextView
    private lateinit var modalHeaderSeparator: View
    private lateinit var modalHeaderCenterLine: ImageView

    private var modalProductSoldByIcon: ImageView? = null
    private lateinit var modalProductSoldByContent: TextView

    private lateinit var modalProductSentByIcon: ImageView
    private lateinit var modalProductSentByTitle: TextView

    private lateinit var modalProductUpperInfo: TextView
    private lateinit var modalProductUpperDsInfo: TextView

    private var modalProductExpectedDeliveryIcon: ImageView? = null
    private lateinit var modalProductExpectedDeliveryTitle: TextView

    private lateinit var modalDeliveryFreeBar: TextView

    private lateinit var deliveryInPersonContainer: ConstraintLayout
    private lateinit var modalDeliveryInPersonHeader: TextView
    private lateinit var modalDeliveryInPersonHeaderCost: TextView
    /**
     * Internal rather than private, so other code in the module can reach this list; it is
     * assigned in findViews like the private fields.
     */
    internal lateinit var modalDeliveryInPersonItems: RecyclerView

    private lateinit var pickupPointsContainer: ConstraintLayout
    private lateinit var modalDeliveryPickupPointsHeaderTitle: TextView

    private lateinit var modalDeliveryPickupPointsTooltipTextBubble: TextView
    private lateinit var modalDeliveryPickupPointsTooltipTriangle: ImageView
    private lateinit var modalDeliveryPickupPointsTooltipIcon: ImageView

    private lateinit var modalDeliveryPickupPointsHeaderCost: TextView
    private lateinit var modalDeliveryPickupPointsItems: RecyclerView

    private lateinit var deliveryToAddressContainer: ConstraintLayout
    private lateinit var modalDeliveryToAddressHeaderTitle: TextView

    private lateinit var modalDeliveryToAddressTooltipTextBubble: TextView
    private lateinit var modalDeliveryToAddressTooltipTriangle: ImageView
    private lateinit var modalDeliveryToAddressTooltipIcon: ImageView

    private lateinit var modalDeliveryToAddressHeaderCost: TextView
    private lateinit var modalDeliveryToAddressItems: RecyclerView

    private lateinit var modalCloseButton: ImageView

    private lateinit var modalError: View
    private lateinit var modalErrorRefresh: ImageView

    private lateinit var deliveryInformationsModalErrorTitle: TextView
    private lateinit var deliveryInformationsModalErrorDataFailed: TextView

    /**
     * Loader overlay, shown or hidden by the progress collector and hidden again when data or an
     * error arrives.
     */
    internal lateinit var progressBar: FrameLayout

    /**
     * Assigned in onViewCreated, after setUpListeners has run; the refresh listener reads it only
     * when clicked, by which time it is set.
     */
    private lateinit var viewModel: DeliveryModalViewModel

    // Read from the arguments, which newInstance fills, so that a fragment the system recreates
    // (after a rotation or a process restore) still has them.
    private val productSku: String? get() = arguments?.getString("productSku")
    /**
     * getBoolean returns false for a missing key, and the elvis covers a fragment with no
     * arguments at all, so this is false unless newInstance was given true.
     */
    private val isDs get() = arguments?.getBoolean("isDs") ?: false

    private val available: String? get() = arguments?.getString("available")
    /**
     * Bundle.getDouble returns 0.0 for a missing key, so this is null only when the fragment has
     * no arguments bundle.
     */
    private val price: Double? get() = arguments?.getDouble("price")
    private val packageSize: String? get() = arguments?.getString("packageSize")

    /**
     * Views are bound before listeners are wired, because setUpListeners sets listeners on fields
     * that findViews assigns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.modal_delivery_layout, container, false)
        findViews(view)
        setUpListeners()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it and its flows' last values survive a
        // configuration change; the fetches below still run again on every view creation.
        viewModel = ViewModelProvider(this)[DeliveryModalViewModel::class.java]
        viewModel.fetchCmsDeliveryInfo()
        viewModel.fetchDeliveryInfo(productSku, available, price, packageSize)
        // Layout managers are set here, before the combined collector attaches any adapter,
        // because a RecyclerView with no layout manager lays out no items.
        modalDeliveryToAddressItems.layoutManager = LinearLayoutManager(requireContext())
        modalDeliveryPickupPointsItems.layoutManager = LinearLayoutManager(requireContext())
        modalDeliveryInPersonItems.layoutManager = LinearLayoutManager(requireContext())

        // collectLatest cancels the handling of an older value when a newer one arrives. A true
        // value shows the loader and also passes true for the close-button and header groups; a
        // false value only hides the loader and leaves both groups as they are.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.progress.collectLatest {
                UI.visible(progressBar, it)
                if (it) {
                    UI.visible(this@DeliveryModalFragment.requireView().findViewById<Group>(R.id.close_button_group), it)
                    UI.visible(this@DeliveryModalFragment.requireView().findViewById<Group>(R.id.header_group), it)
                }
            }
        }

        // launchWhenResumed suspends this block while the fragment is not resumed, so the sheet is
        // redrawn only while it is in the foreground.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Each StateFlow skips only its nulls until its first loaded value, so a value loaded
            // before the collection starts (or kept by the view model) is used. Combine then runs
            // once each has a loaded value, and again on every later emission from either. A null
            // on either side only hides the loader and restores the header and close groups. The
            // panels keep what they last showed.
            combine(viewModel.cmsDeliveryInfoMutableStateFlow.dropWhile { it == null }, viewModel.deliveryMutableStateFlow.dropWhile { it == null }) { cmsData, deliveryData ->
                UI.visible(progressBar, false)
                UI.visible(this@DeliveryModalFragment.requireView().findViewById<Group>(R.id.close_button_group), true)
                UI.visible(this@DeliveryModalFragment.requireView().findViewById<Group>(R.id.header_group), true)

                if (cmsData != null && deliveryData != null) {
                    setVisible(modalContent, true)
                    setVisible(modalError, false)

                    // Header and info texts are filled first. Each section below is shown only
                    // when its list has items, and it gets a new adapter on every emission, which
                    // replaces the previous one.
                    updateViewsWithCmsData(cmsData.modal?.deliveryInfo, deliveryData)

                    val shippingToAddressTypes = cmsData.modal?.deliveryInfo?.shippingToAddressTypesNames

                    //to address

                    val addressDeliveryChannels = deliveryData.postals?.filter { channel -> shippingToAddressTypes?.any { it.type.equals(channel.channelType, true) } == true }

                    // A postal channel is kept when its channelType equals the type of any CMS
                    // address entry, ignoring case; for example, channelType "courier" matches
                    // type "COURIER". With no CMS type list, any yields null, the == true test
                    // fails and every channel is dropped. That empty result, like null postals,
                    // hides the section.
                    if ( !addressDeliveryChannels.isNullOrEmpty() ) {

                        deliveryToAddressContainer.visibility = View.VISIBLE
                        modalDeliveryToAddressItems.visibility = View.VISIBLE
                        val deliveryChannelAdapter = DeliveryChannelAdapter(addressDeliveryChannels, shippingToAddressTypes, cmsData.modal?.deliveryInfo)
                        modalDeliveryToAddressItems.adapter = deliveryChannelAdapter
                    } else {

                        deliveryToAddressContainer.visibility = View.GONE
                        modalDeliveryToAddressItems.visibility = View.GONE
                    }

                    //pickupPoints

                    val pickupPointsTypes = cmsData.modal?.deliveryInfo?.pickupPointTypesNames

                    // Same rule as the address list, with pickUpPointType matched against the CMS
                    // pickup point type names; a null CMS list or null pickUpPoints hides the
                    // section.
                    val pickupPointsDeliveryChannels = deliveryData.pickUpPoints?.filter { channel -> pickupPointsTypes?.any { it.type.equals(channel.pickUpPointType, true) } == true }

                    if ( pickupPointsDeliveryChannels.isNullOrEmpty() ) {

                        pickupPointsContainer.visibility = View.GONE
                        modalDeliveryPickupPointsItems.visibility = View.GONE
                    } else {

                        pickupPointsContainer.visibility = View.VISIBLE
                        modalDeliveryPickupPointsItems.visibility = View.VISIBLE
                        val deliveryChannelAdapter = DeliveryChannelAdapter(pickupPointsDeliveryChannels, pickupPointsTypes, cmsData.modal?.deliveryInfo)
                        modalDeliveryPickupPointsItems.adapter = deliveryChannelAdapter
                    }

                    //stores

                    if ( deliveryData.stores.isNullOrEmpty() ) {

                        deliveryInPersonContainer.visibility = View.GONE
                        modalDeliveryInPersonItems.visibility = View.GONE
                    } else {

                        deliveryInPersonContainer.visibility = View.VISIBLE
                        modalDeliveryInPersonItems.visibility = View.VISIBLE
                        // Stores are not filtered: every entry is listed, and the adapter is given
                        // a fixed one-entry type list rather than one from the CMS.
                        val adapter = DeliveryChannelAdapter(deliveryData.stores, listOf(AddressTypes("SMYK", "Sklep Example")), cmsData.modal?.deliveryInfo)
                        modalDeliveryInPersonItems.adapter = adapter
                    }
                }
            }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Nulls are skipped until the first error, so an error raised before the collection
            // starts (or kept by the view model) also switches to the error view.
            viewModel.errorMutableStateFlow.dropWhile { it == null }.collect {
                // The emitted value is never read, so every emission that passes the drop runs
                // this block, a later null included.
                UI.visible(progressBar, false)
                UI.visible(this@DeliveryModalFragment.requireView().findViewById<Group>(R.id.close_button_group), true)
                UI.visible(this@DeliveryModalFragment.requireView().findViewById<Group>(R.id.header_group), true)
                // The check runs 100 ms after the emission. If both data flows hold values by
                // then, the content view stays and the error view is not shown.
                delay(100L)
                if ( viewModel.deliveryMutableStateFlow.value != null && viewModel.cmsDeliveryInfoMutableStateFlow.value != null ) return@collect
                setVisible(modalContent, false)
                setVisible(modalError, true)
            }
        }
    }

    /**
     * Fills the fixed texts from the CMS data and the delivery response. Every CMS field is read
     * through safe calls, so a null deliveryCmsInfo leaves the directly assigned fields null,
     * which a TextView shows as empty.
     */
    private fun updateViewsWithCmsData(deliveryCmsInfo: DeliveryInfoModalData?, deliveryInfo: DeliveryDropshippmentModalResponse?) {
        modalHeaderTitle.text = deliveryCmsInfo?.deliveryInformationsModalTitle

        // Missing delivery dates are passed to formatDeliveryDates as 0L, and the formatted range
        // is appended to the CMS pickup label after one space.
        modalProductExpectedDeliveryTitle.text = "${deliveryCmsInfo?.deliveryInformationsModalForPickup} ${ToolsKt.formatDeliveryDates(deliveryInfo?.nearestDeliveryDateFrom ?: 0L, deliveryInfo?.nearestDeliveryDateTo ?: 0L)}"

        // For DS products the sold-by text is the CMS partner text. Otherwise the IN_PROVIDER
        // status picks the provider string, and any other status, or a null response, picks the
        // warehouse string.
        if ( isDs ) {
            modalProductSoldByContent.text = deliveryCmsInfo?.deliveryInformationsModalPartnerDsInfo
        } else {
            if ( deliveryInfo?.availabilityStatus == AvailabilityStatus.IN_PROVIDER ) {
                modalProductSoldByContent.text = getString(R.string.delivery_information_in_provider)
            } else {
                modalProductSoldByContent.text = getString(R.string.delivery_information_in_warehouse)
            }
        }

        // A non-empty partner name is appended to the CMS sender label after a space, for example
        // label "Sent by" and name "X" give "Sent by X"; a null or empty name leaves the label
        // alone.
        val sentByTitle = deliveryInfo?.partnerDsInfo?.name
        if (sentByTitle != null && sentByTitle.isNotEmpty()) {
            modalProductSentByTitle.text = "${deliveryCmsInfo?.deliveryInformationsModalDropshipSender} $sentByTitle"
        } else {
            modalProductSentByTitle.text = deliveryCmsInfo?.deliveryInformationsModalDropshipSender
        }

        // The sent-by row and the upper DS info are shown only for DS products, though their texts
        // are set in every case.
        UI.visible(modalProductSentByTitle, isDs)
        UI.visible(modalProductSentByIcon, isDs)

        modalProductUpperInfo.text = deliveryCmsInfo?.deliveryInformationsModalDataDeliveryInfo

        modalProductUpperDsInfo.text = deliveryCmsInfo?.deliveryInformationsModalUpperInfo
        UI.visible(modalProductUpperDsInfo, isDs)

        // All three section headers show the same CMS cost-from text, and both tooltip bubbles
        // share the same online payment tooltip text.
        modalDeliveryFreeBar.text = deliveryCmsInfo?.deliveryInformationsModalFreeDeliveryInfo
        modalDeliveryInPersonHeader.text = deliveryCmsInfo?.deliveryInformationsModalCollectInPerson
        modalDeliveryInPersonHeaderCost.text = deliveryCmsInfo?.deliveryInformationsModalDeliveryCostFrom

        modalDeliveryPickupPointsHeaderTitle.text = deliveryCmsInfo?.deliveryInformationsModalPickupPoints
        modalDeliveryPickupPointsTooltipTextBubble.text = deliveryCmsInfo?.deliveryInformationsModalOnlinePaymentTooltip
        modalDeliveryPickupPointsHeaderCost.text = deliveryCmsInfo?.deliveryInformationsModalDeliveryCostFrom

        modalDeliveryToAddressHeaderTitle.text = deliveryCmsInfo?.deliveryInformationsModalAddressShipping
        modalDeliveryToAddressTooltipTextBubble.text = deliveryCmsInfo?.deliveryInformationsModalOnlinePaymentTooltip
        modalDeliveryToAddressHeaderCost.text = deliveryCmsInfo?.deliveryInformationsModalDeliveryCostFrom
    }

    /**
     * Runs from onCreateView, before the view model exists; each listener reads its fields only
     * when clicked.
     */
    private fun setUpListeners() {
        modalHeaderCloseIcon.setOnClickListener { this@DeliveryModalFragment.dismiss() }
        modalCloseButton.setOnClickListener { this@DeliveryModalFragment.dismiss() }
        // The bubble and the triangle are flipped separately, each from its own current
        // visibility, so they stay in step only while they start in the same state.
        modalDeliveryPickupPointsTooltipIcon.setOnClickListener {
            setVisible(modalDeliveryPickupPointsTooltipTextBubble, !isVisible(modalDeliveryPickupPointsTooltipTextBubble))
            setVisible(modalDeliveryPickupPointsTooltipTriangle, !isVisible(modalDeliveryPickupPointsTooltipTriangle))
        }
        modalDeliveryToAddressTooltipIcon.setOnClickListener {
            setVisible(modalDeliveryToAddressTooltipTextBubble, !isVisible(modalDeliveryToAddressTooltipTextBubble))
            setVisible(modalDeliveryToAddressTooltipTriangle, !isVisible(modalDeliveryToAddressTooltipTriangle))
        }
        // Clearing the error and both data flows sends nulls to the collectors. The combined
        // collector then hides the loader and keeps the old panels. If an error was emitted
        // earlier, the error collector is past its leading nulls, so this null also runs its
        // delayed check.
        modalErrorRefresh.setOnClickListener {
            viewModel.errorMutableStateFlow.value = null
            viewModel.deliveryMutableStateFlow.value = null
            viewModel.cmsDeliveryInfoMutableStateFlow.value = null
            // CMS info is refetched only when productSku is non-null, unlike in onViewCreated.
            // With a null SKU the CMS flow stays null after the reset, so the combined collector
            // never rebuilds the panels.
            if ( productSku != null ) viewModel.fetchCmsDeliveryInfo()
            viewModel.fetchDeliveryInfo(productSku, available, price, packageSize)
        }
    }

    /**
     * Must run before setUpListeners and before onViewCreated touches any view field, since
     * reading a lateinit field before it is assigned throws.
     */
    private fun findViews(view: View) {
        modalContent = view.findViewById(R.id.modal_content)

        modalHeaderCloseIcon = view.findViewById(R.id.modal_header_close_icon)
        modalHeaderTitle = view.findViewById(R.id.modal_header_title)

        modalProductSoldByContent = view.findViewById(R.id.modal_product_sold_by_content)

        modalProductSentByTitle = view.findViewById(R.id.modal_product_sent_by_title)
        modalProductSentByIcon = view.findViewById(R.id.modal_product_sent_by_icon)

        modalProductExpectedDeliveryTitle = view.findViewById(R.id.modal_product_expected_delivery_title)

        modalProductUpperInfo = view.findViewById(R.id.modal_product_upper_info)
        modalProductUpperDsInfo = view.findViewById(R.id.modal_product_upper_ds_info)

        modalDeliveryFreeBar = view.findViewById(R.id.modal_delivery_free_bar)

        deliveryInPersonContainer = view.findViewById(R.id.modal_delivery_in_person_header_container)
        modalDeliveryInPersonHeader = view.findViewById(R.id.modal_delivery_in_person_header)
        modalDeliveryInPersonHeaderCost = view.findViewById(R.id.modal_delivery_in_person_header_cost)
        modalDeliveryInPersonItems = view.findViewById(R.id.modal_delivery_in_person_items)

        pickupPointsContainer = view.findViewById(R.id.modal_delivery_pickup_points_header_container)
        modalDeliveryPickupPointsHeaderTitle = view.findViewById(R.id.modal_delivery_pickup_points_header_title)
        modalDeliveryPickupPointsTooltipTextBubble = view.findViewById(R.id.modal_delivery_pickup_points_tooltip_text_bubble)
        modalDeliveryPickupPointsTooltipTriangle = view.findViewById(R.id.modal_delivery_pickup_points_tooltip_triangle)
        modalDeliveryPickupPointsTooltipIcon = view.findViewById(R.id.modal_delivery_pickup_points_tooltip_icon)
        modalDeliveryPickupPointsHeaderCost = view.findViewById(R.id.modal_delivery_pickup_points_header_cost)
        modalDeliveryPickupPointsItems = view.findViewById(R.id.modal_delivery_pickup_points_items)

        deliveryToAddressContainer = view.findViewById(R.id.modal_delivery_to_address_header_container)
        modalDeliveryToAddressHeaderTitle = view.findViewById(R.id.modal_delivery_to_address_header_title)
        modalDeliveryToAddressTooltipTextBubble = view.findViewById(R.id.modal_delivery_to_address_tooltip_text_bubble)
        modalDeliveryToAddressTooltipTriangle = view.findViewById(R.id.modal_delivery_to_address_tooltip_triangle)
        modalDeliveryToAddressTooltipIcon = view.findViewById(R.id.modal_delivery_to_address_tooltip_icon)
        modalDeliveryToAddressHeaderCost = view.findViewById(R.id.modal_delivery_to_address_header_cost)
        modalDeliveryToAddressItems = view.findViewById(R.id.modal_delivery_to_address_items)

        modalCloseButton = view.findViewById(R.id.modal_close_button)

        modalError = view.findViewById(R.id.modal_error)
        modalErrorRefresh = view.findViewById(R.id.modal_refresh_button)

        deliveryInformationsModalErrorTitle = view.findViewById(R.id.delivery_informations_modal_error_title)
        deliveryInformationsModalErrorDataFailed = view.findViewById(R.id.delivery_informations_modal_error_data_failed)

        progressBar = view.findViewById(R.id.delivery_modal_progress_bar)
    }

    companion object {
        @JvmStatic
        fun newInstance(productSku: String, avaiable: String, price: Double, packageSize: String, isDs: Boolean): DeliveryModalFragment {
            return DeliveryModalFragment().apply {
                arguments = bundleOf("productSku" to productSku, "available" to avaiable, "price" to price, "packageSize" to packageSize, "isDs" to isDs)
            }
        }
    }
}
