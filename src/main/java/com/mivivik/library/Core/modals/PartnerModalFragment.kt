/*
 * Shows a bottom-sheet modal with dropshipping partner details for one product, filling
 * CMS-provided labels with partner data loaded for the product SKU. onCreateView inflates the
 * layout, binds the views and attaches click listeners, and onViewCreated gets the view model,
 * starts both fetches and collects its three StateFlows while the view is resumed. Once the
 * partner value and the CMS value are both non-null, updateViews fills the texts and hides each
 * row whose CMS label is an empty string. The refresh button resets all three flows to null and
 * fetches again, so the collectors' null checks treat the data as not yet loaded.
 */
package com.mivivik.library.Core.modals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.mivivik.library.Core.page.BaseBottomShetDialogFragment
import com.mivivik.library.Utility.fonts.SpanUtils
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.setVisible
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile

class PartnerModalFragment : BaseBottomShetDialogFragment() {

    /**
     * Read from the arguments on each access, so it is null for an instance built without
     * newInstance; the partner fetch and refetch are then skipped, the partner flow stays null and
     * the combined collector never reaches updateViews.
     */
    private val productSku: String? get() = arguments?.getString("productSku")
    /**
     * Assigned in onViewCreated; the click listeners attached in onCreateView read it only when
     * clicked, which is after onViewCreated has run.
     */
    lateinit var viewModel: PartnerModalViewModel

    var modalContentScrollView: NestedScrollView? = null
    var modalErrorLinearLayout: LinearLayout? = null
    private var closeIcon: ImageView? = null
    private var closeButton: ImageView? = null
    private var modalErrorRefreshButtonImageView: ImageView? = null

    private var modalProductSentByContentTextView: TextView? = null

    private var modalProductSoldByLinearLayout: LinearLayout? = null
    private var modalProductSoldByContentTextView: TextView? = null

    private var modalPartnerInfoUpperTextView: TextView? = null
    private var modalPartnerInfoLowerTextView: TextView? = null

    private var modalPartnerComplaintsAndReturnsTextView: TextView? = null
    private var modalPartnerAddressTitleTextView: TextView? = null

    private var modalPartnerNameLayoutLinearLayout: LinearLayout? = null
    private var modalPartnerNameTextTextView: TextView? = null
    private var modalPartnerNameContentTextView: TextView? = null

    private var modalPartnerAddressLayoutLinearLayout: LinearLayout? = null
    private var modalPartnerAddressTextTextView: TextView? = null
    private var modalPartnerAddressContentTextView: TextView? = null

    private var modalPartnerNipLayoutLinearLayout: LinearLayout? = null
    private var modalPartnerNipTextTextView: TextView? = null
    private var modalPartnerNipContentTextView: TextView? = null

    private var modalAdditionalInfo1TextView: TextView? = null
    private var modalAdditionalInfo2TextView: TextView? = null
    private var modalAdditionalInfo3TextView: TextView? = null
    private var modalAdditionalInfo4TextView: TextView? = null
    /**
     * Both are assigned in findViews and used without null checks by the collectors and the
     * refresh listener.
     */
    lateinit var progressBar: FrameLayout
    lateinit var closeContainer: FrameLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.modal_partner_layout, container, false)
        // findViews must run before setListeners, because the listeners are attached to the fields
        // it fills.
        findViews(view)
        setListeners()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it can already hold
        // values from an earlier view of the same fragment.
        viewModel = ViewModelProvider(this).get(PartnerModalViewModel::class.java)
        productSku?.let { viewModel.fetchPartnerInfo(it) }
        viewModel.fetchCmsPartnerInfo()

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Each StateFlow skips only its nulls until its first loaded value, so a value loaded
            // before collection starts (or kept by the view model) also drives the UI. combine
            // waits until both flows have a loaded value.
            combine(
                viewModel.partnerInfoMutableStateFlow.dropWhile { it == null },
                viewModel.cmsInfoMutableStateFlow.dropWhile { it == null }
            ) { partnerInfoResponse, cmsInfo ->
                UI.visible(progressBar, false)
                // dropWhile skips only the leading nulls; after a refresh resets the flows, nulls
                // reach this block again, and this check stops updateViews from running with only
                // one of the two values, for example when the CMS data arrives before the partner
                // data.
                if (cmsInfo != null && partnerInfoResponse != null) {

                    modalContentScrollView?.let {
                        setVisible(
                            it, true
                        )
                    }
                    setVisible(closeContainer, true)
                    modalErrorLinearLayout?.let { setVisible(it, false) }

                    // The CMS labels used by updateViews come from the nested modal.json of the
                    // CMS response.
                    updateViews(partnerInfoResponse, cmsInfo.modal.json)
                }
            }.collect()
        }

        // Error values also skip their nulls until the first error, so an error raised before this
        // point is handled too.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.errorMutableStateFlow.dropWhile { it == null }
                .collect {
                    UI.visible(progressBar, false)
                    // An error switches to the error panel only while at least one value is
                    // missing; content that is already fully loaded stays on screen.
                    if (!(viewModel.partnerInfoMutableStateFlow.value != null && viewModel.cmsInfoMutableStateFlow.value != null)) {
                        modalContentScrollView?.let { setVisible(it, false) }
                        setVisible(closeContainer, false)
                        modalErrorLinearLayout?.let { setVisible(it, true) }
                    }
                }
        }
    }

    /**
     * Each view is looked up once per created view and kept in a field; later code reaches the
     * nullable ones only through safe calls.
     */
    private fun findViews(mView: View) {
        modalContentScrollView = mView.findViewById(R.id.modal_content)
        modalErrorLinearLayout = mView.findViewById(R.id.modal_error)

        closeIcon = mView.findViewById(R.id.modal_close_icon)
        closeButton = mView.findViewById(R.id.modal_close_button)

        modalErrorRefreshButtonImageView = mView.findViewById(R.id.modal_refresh_button)

        modalProductSentByContentTextView =
            mView.findViewById(R.id.modal_product_sent_by_content)

        modalProductSoldByLinearLayout = mView.findViewById(R.id.modal_product_sold_by)
        modalProductSoldByContentTextView =
            mView.findViewById(R.id.modal_product_sold_by_content)

        modalPartnerInfoUpperTextView = mView.findViewById(R.id.modal_partner_info_upper)
        modalPartnerInfoLowerTextView = mView.findViewById(R.id.modal_partner_info_lower)

        modalPartnerComplaintsAndReturnsTextView =
            mView.findViewById(R.id.modal_partner_complaints_and_returns_title)
        modalPartnerAddressTitleTextView = mView.findViewById(R.id.modal_partner_address_title)

        modalPartnerNameLayoutLinearLayout = mView.findViewById(R.id.modal_partner_name)
        modalPartnerNameTextTextView = mView.findViewById(R.id.modal_partner_name_text)
        modalPartnerNameContentTextView =
            mView.findViewById(R.id.modal_partner_name_content)

        modalPartnerAddressLayoutLinearLayout = mView.findViewById(R.id.modal_partner_address)
        modalPartnerAddressTextTextView = mView.findViewById(R.id.modal_partner_address_text)
        modalPartnerAddressContentTextView =
            mView.findViewById(R.id.modal_partner_address_content)

        modalPartnerNipLayoutLinearLayout = mView.findViewById(R.id.modal_partner_nip)
        modalPartnerNipTextTextView = mView.findViewById(R.id.modal_partner_nip_text)
        modalPartnerNipContentTextView = mView.findViewById(R.id.modal_partner_nip_content)
        modalAdditionalInfo1TextView = mView.findViewById(R.id.modal_partner_additional_info_1)
        modalAdditionalInfo2TextView = mView.findViewById(R.id.modal_partner_additional_info_2)
        modalAdditionalInfo3TextView = mView.findViewById(R.id.modal_partner_additional_info_3)
        modalAdditionalInfo4TextView = mView.findViewById(R.id.modal_partner_additional_info_4)
        progressBar = mView.findViewById(R.id.partner_modal_progress_bar)
        closeContainer = mView.findViewById(R.id.modal_close_container)
    }

    private fun setListeners() {
        closeIcon?.setOnClickListener { dismiss() }
        closeButton?.setOnClickListener { dismiss() }
        modalErrorRefreshButtonImageView?.setOnClickListener {
            // All three flows are cleared before refetching so the collectors' null checks see
            // nothing loaded; the additional-info click handlers also read the partner flow, so
            // they get a null URL until the new value arrives.
            viewModel.partnerInfoMutableStateFlow.value = null
            viewModel.cmsInfoMutableStateFlow.value = null
            viewModel.errorMutableStateFlow.value = null
            modalContentScrollView?.let { setVisible(it, true) }
            setVisible(closeContainer, true)
            modalErrorLinearLayout?.let { setVisible(it, false) }
            // Repeats the same two fetches as onViewCreated, including skipping the partner fetch
            // when no SKU is present.
            productSku?.let { viewModel.fetchPartnerInfo(it) }
            viewModel.fetchCmsPartnerInfo()
        }
        modalAdditionalInfo1TextView?.setOnClickListener {
            // The URL is read at click time from the current partner value, and the dialog title
            // is the CMS label shown on the view; updateViews shows this view only when
            // additionalInfo1 is non-empty.
            val url =
                viewModel.partnerInfoMutableStateFlow.value?.additionalInfo1
            PartnerInfoWebViewDialog.newInstance(
                url,
                modalAdditionalInfo1TextView?.text.toString()
            )
                .show()
        }
        modalAdditionalInfo2TextView?.setOnClickListener {
            val url =
                viewModel.partnerInfoMutableStateFlow.value?.additionalInfo2
            PartnerInfoWebViewDialog.newInstance(url, modalAdditionalInfo2TextView?.text.toString())
                .show()
        }
        modalAdditionalInfo3TextView?.setOnClickListener {
            val url =
                viewModel.partnerInfoMutableStateFlow.value?.additionalInfo3
            PartnerInfoWebViewDialog.newInstance(url, modalAdditionalInfo3TextView?.text.toString())
                .show()
        }
        modalAdditionalInfo4TextView?.setOnClickListener {
            val url =
                viewModel.partnerInfoMutableStateFlow.value?.additionalInfo4
            PartnerInfoWebViewDialog.newInstance(url, modalAdditionalInfo4TextView?.text.toString())
                .show()
        }
    }

    /**
     * Both parameters are nullable and every access uses a safe call, so with a null cmsInfo each
     * check such as null != "" is true and the rows stay visible with null text.
     */
    internal fun updateViews(
        partnerInfo: PartnerDropshippmentModalResponse?,
        cmsInfo: ModalJsonData?
    ) {
        // The row is hidden only when the label is exactly an empty string; a null label keeps it
        // visible.
        modalProductSoldByLinearLayout?.let {
            setVisible(
                it,
                cmsInfo?.deliveryInformationsModalPartnerDsInfo != ""
            )
        }
        modalProductSoldByContentTextView?.text =
            cmsInfo?.deliveryInformationsModalPartnerDsInfo

        // The sent-by line is the CMS sender label, a space, then the partner name.
        SpanUtils.on(modalProductSentByContentTextView)
            .normalText(cmsInfo?.deliveryInformationsModalDropshipSender).space()
            .normalText(partnerInfo?.name)
            .done()

        modalPartnerInfoUpperTextView?.let {
            it.text = cmsInfo?.deliveryInformationsModal
            setVisible(it, cmsInfo?.deliveryInformationsModal != "")
        }
        modalPartnerInfoLowerTextView?.let {
            it.text = cmsInfo?.dropshipBottomInfo
            setVisible(it, cmsInfo?.dropshipBottomInfo != "")
        }

        modalPartnerComplaintsAndReturnsTextView?.text = cmsInfo?.dropshipBarText
        // The address title is hidden only when all three partner labels are empty; otherwise its
        // text becomes the returns info label.
        if (cmsInfo?.dropshipPartnerName == "" && cmsInfo?.dropshipPartnerAddress == "" && cmsInfo?.dropshipPartnerNip == "") {
            modalPartnerAddressTitleTextView?.let { setVisible(it, false) }
        } else {
            modalPartnerAddressTitleTextView?.text = cmsInfo?.dropshipReturnsInfo
        }
        modalPartnerNameTextTextView?.text = cmsInfo?.dropshipPartnerName
        modalPartnerAddressTextTextView?.text = cmsInfo?.dropshipPartnerAddress
        modalPartnerNipTextTextView?.text = cmsInfo?.dropshipPartnerNip

        // Each of the three partner rows depends only on its CMS label being non-empty; the
        // partner value shown in the row is not checked.
        modalPartnerNameLayoutLinearLayout?.let {
            setVisible(
                it,
                cmsInfo?.dropshipPartnerName != ""
            )
        }
        modalPartnerAddressLayoutLinearLayout?.let {
            setVisible(
                it,
                cmsInfo?.dropshipPartnerAddress != ""
            )
        }
        modalPartnerNipLayoutLinearLayout?.let {
            setVisible(
                it,
                cmsInfo?.dropshipPartnerNip != ""
            )
        }

        modalPartnerNameContentTextView?.text = partnerInfo?.name
        // The address is built as street, flat number followed by a comma, zip code and city,
        // joined with spaces.
        SpanUtils.on(modalPartnerAddressContentTextView)
            .normalText(partnerInfo?.street).space()
            .normalText("${partnerInfo?.flatNumber}, ").space()
            .normalText(partnerInfo?.zipCode).space()
            .normalText(partnerInfo?.city)
            .done()
        // A 10-digit NIP is shown as XXX-XXX-XX-XX, anything else as is
        (partnerInfo?.nip).let {
            // For example "1234567890" becomes "123-456-78-90"; an already dashed "123-456-78-90"
            // fails the digit check and is shown as is, as is a value of another length; a null
            // NIP sets null text.
            if (it != null && it.all { char -> char.isDigit() } && it.length == 10) {
                modalPartnerNipContentTextView?.text =
                    it.substring(0, 3) + "-" + it.substring(3, 6) + "-" + it.substring(6, 8) + "-" + it.substring(8, 10)
            } else {
                modalPartnerNipContentTextView?.text = partnerInfo?.nip
            }
        }

        // A link is shown only when its CMS label is non-empty and the partner URL is neither null
        // nor empty, so the matching click handler normally has a URL; the other three links
        // follow the same rule.
        modalAdditionalInfo1TextView?.let {
            it.text = cmsInfo?.dropshipAdditionalFirst
            setVisible(
                it,
                cmsInfo?.dropshipAdditionalFirst != "" && !partnerInfo?.additionalInfo1.isNullOrEmpty()
            )
        }
        modalAdditionalInfo2TextView?.let {
            it.text = cmsInfo?.dropshipAdditionalSecond
            setVisible(
                it,
                cmsInfo?.dropshipAdditionalSecond != "" && !partnerInfo?.additionalInfo2.isNullOrEmpty()
            )
        }
        modalAdditionalInfo3TextView?.let {
            it.text = cmsInfo?.dropshipAdditionalThird
            setVisible(
                it,
                cmsInfo?.dropshipAdditionalThird != "" && !partnerInfo?.additionalInfo3.isNullOrEmpty()
            )
        }
        modalAdditionalInfo4TextView?.let {
            it.text = cmsInfo?.dropshipAdditionalFourth
            setVisible(
                it,
                cmsInfo?.dropshipAdditionalFourth != "" && !partnerInfo?.additionalInfo4.isNullOrEmpty()
            )
        }
    }

    /**
     * productSku is kept in the fragment arguments, so a fragment the system recreates (after a
     * rotation or a process restore) still has it.
     */
    companion object {
        /**
         * Lets Java callers use PartnerModalFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(productSku: String) = PartnerModalFragment().apply {
            // The key must match the one read by the productSku getter, or the getter returns
            // null.
            arguments = bundleOf("productSku" to productSku)
        }
    }
}
