/*
 * Shows a loyalty-card summary page: the card barcode image and spaced number, the puzzle count
 * with a progress marker, up to three vouchers with the earliest dateTo, and a list of banners.
 * onCreate obtains the view model. onViewCreated wires the click listener and the recyclers, then
 * observes the view model's LiveData, and each observer writes straight into the inflated layout.
 * onResume starts the three fetches, so every return to the page reloads the data and the
 * observers redraw the views.
 */
package com.mivivik.library.Pages.CardBenefit

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.BenefitModule.MiviVikBenefitModule
import com.mivivik.library.Utility.fonts.SpanUtils
import com.mivivik.library.Pages.BasketPage.models.LoyaltyCard
import com.mivivik.library.Pages.CardBenefit.adapters.CRMBannersAdapter
import com.mivivik.library.Pages.CardBenefit.adapters.CrmVoucherAdapter
import com.mivivik.library.Pages.CardBenefit.models.UserPuzzle
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Utility.AutoResizeTextView
import com.mivivik.library.Utility.UI
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.core.IM

import kotlinx.android.synthetic.main.page_card_summary.view.*

import unnamed.SmykBenefitsRegisteredViewModel

/**
 * loadModule and onClick are empty, so the page reacts only to view-model LiveData and to the
 * listener set in setListeners.
 */
class SmykBenefitsRegistered : BaseModuleFragment<MiviVikBenefitModule>(), View.OnClickListener {


    /**
     * Assigned in onCreate, so it exists before onViewCreated registers observers on it; scoping
     * the provider to this fragment gives the same instance back while the fragment lives.
     */
    private lateinit var viewModel: SmykBenefitsRegisteredViewModel
    /**
     * Lazy, so the instance built when initRecycles attaches it is the same one that later setData
     * calls fill.
     */
    private val couponAdapter by lazy { CrmVoucherAdapter() }

    private val crmBannersAdapter by lazy { CRMBannersAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = SmykBenefitsRegisteredViewModel.Factory()
        viewModel = ViewModelProvider(this, factory).get(SmykBenefitsRegisteredViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_card_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        initRecycles()

        // The signature is the current time, so Glide's cache key differs on every emission and
        // the barcode image is loaded again rather than reused.
        viewModel.loyaltyProgramData.observe(viewLifecycleOwner, Observer {
            GlideApp.with(IM.context()).load(it.barcodeImageUrl).signature(ObjectKey(System.currentTimeMillis().toString())).dontAnimate().into(requireView().findViewById<ImageView>(R.id.page_puzzle_summary_barcode_image_view))

            requireView().findViewById<AutoResizeTextView>(R.id.page_puzzle_summary_barcode_numer).text = generateBarcodeSpaces(it.mainCard)

            setPuzzleInfo(it.puzzle)

            // Runs after setPuzzleInfo, so with zero puzzles and zero points missing the fallback
            // text replaces the spanned subtext built there and the puzzle group is hidden.
            if (it.puzzle.puzzleCount == 0 && it.puzzle.pointsToUpgradeVoucher == 0) {
                requireView().group.visibility = View.GONE
                requireView().page_card_summary_puzzle_subtext.text = getString(R.string.no_crm_puzzle_info)
            } else {
                requireView().group.visibility = View.VISIBLE
            }
        })

        viewModel.event.observe(viewLifecycleOwner, Observer {
            // Only Error events change the views; the toast shows the throwable's message, which
            // may be null.
            if (it is SmykBenefitsRegisteredViewModel.Event.Error) {
                requireView().group.visibility = View.GONE
                requireView().page_card_summary_puzzle_subtext.text = getString(R.string.no_crm_puzzle_info)
                TopToast.show(it.throwable?.message, 0, 2500L)
            }
        })

        viewModel.inProgress.observe(viewLifecycleOwner, Observer {
            UI.visible(requireView().progress_bar, it)
        })

        viewModel.crmBanners.observe(viewLifecycleOwner, Observer {
            crmBannersAdapter.setData(it.crmBanners)
        })

        viewModel.crmVouchers.observe(viewLifecycleOwner, Observer {
            // Vouchers are sorted by dateTo ascending and cut to three, so five vouchers show the
            // three earliest; a null list and an empty list get different messages below.
            val couponsList = it?.vouchers?.sortedBy { it.dateTo }?.take(3)

            when {
                couponsList == null -> {
                    requireView().page_puzzle_summary_coupon_recycler.visibility = View.GONE
                    requireView().no_coupons_textview?.text = getString(R.string.no_coupons_error)
                    requireView().no_coupons_textview?.visibility = View.VISIBLE
                }

                couponsList.isEmpty() -> {
                    requireView().page_puzzle_summary_coupon_recycler.visibility = View.GONE
                    requireView().no_coupons_textview?.text = getString(R.string.no_coupons_message)
                    requireView().no_coupons_textview?.visibility = View.VISIBLE
                }

                else -> {
                    requireView().page_puzzle_summary_coupon_recycler.visibility = View.VISIBLE
                    couponAdapter.setData(couponsList)
                    requireView().no_coupons_textview?.visibility = View.GONE
                }
            }

        })
    }


    private fun initRecycles() {
        // Coupons scroll horizontally and banners vertically; both adapters are attached once here
        // and only refilled by the observers.
        requireView().page_puzzle_summary_coupon_recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().page_puzzle_summary_coupon_recycler.adapter = couponAdapter

        requireView().page_card_summary_banners_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().page_card_summary_banners_recycler_view.adapter = crmBannersAdapter
    }

    private fun setListeners() {
        // Opens the coupon list page through the app's navigation request.
        requireView().page_puzzle_summary_your_coupons_button.setOnClickListener {
            NavigationRequest.toPage(SpecialPage.CouponList).go()
        }
    }

    /**
     * Does nothing for a null puzzle, leaving the amount, subtext and marker as they were.
     */
    private fun setPuzzleInfo(userPuzzle: UserPuzzle?) {
        if (userPuzzle == null)
            return

        requireView().page_card_summary_puzzle_amount.text = userPuzzle.puzzleCount.toString()

        SpanUtils.on(requireView().page_card_summary_puzzle_subtext)
                .normalText("Do bonu z rabatem ")
                .coloredBoldText("10 zł", color = R.color.cluster_color)
                .enter()
                .normalText(" brakuje Ci jeszcze ")
                .coloredBoldText(userPuzzle.pointsToUpgradeVoucher.toString() + styleSecondPuzzelString(userPuzzle.pointsToUpgradeVoucher), color = R.color.cluster_color)
                .done()

        requireView().puzzle_amount_aftertext.text = stylePuzzelString(userPuzzle.puzzleCount)

        // Marker position along the progress bar: share of the 333 points already collected
        val position = if (userPuzzle.puzzleCount > 0) {
            requireView().zero_puzzle.visibility = View.GONE

            requireView().page_card_summary_puzzle_amount.visibility = View.VISIBLE
            requireView().puzzle_amount_pretext.visibility = View.VISIBLE
            requireView().puzzle_amount_aftertext.visibility = View.VISIBLE
            (333 - userPuzzle.pointsToUpgradeVoucher) / 333.0f
        } else if (userPuzzle.puzzleCount == 0) {
            // INVISIBLE rather than GONE keeps these views' space in the layout, so the
            // zero_puzzle view takes their place without moving nearby constraints.
            requireView().zero_puzzle.visibility = View.VISIBLE

            requireView().page_card_summary_puzzle_amount.visibility = View.INVISIBLE
            requireView().puzzle_amount_pretext.visibility = View.INVISIBLE
            requireView().puzzle_amount_aftertext.visibility = View.INVISIBLE
            0f
        } else 0f


        // Horizontal bias moves the marker from start (0) to end (1) of its constraints; for
        // example 111 points missing gives (333 - 111) / 333 ≈ 0.667, and a negative puzzle count
        // reaches the final else and gets 0.
        requireView().page_card_summary_puzzle_marker.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = position
            it.layoutParams = layoutParams
        }
    }

    /**
     * Picks the noun form from the absolute count: 1 gives "puzzel"; 3 has last digit 3 in 2..4,
     * is outside 5..21 and is not 12..14, so it gives "puzzle"; 12 lies in 5..21 and 0 has last
     * digit 0, so both give "puzzli"; 22 gives "puzzle".
     */
    fun stylePuzzelString(puzzleCount : Int): String {
        val absNumber = Math.abs(puzzleCount)
        val lastDigit = absNumber % 10
        val shouldUsePlural = lastDigit in 2..4
        val isTeen = absNumber % 100 in 12..14

        return if (absNumber == 1) {
            "puzzel"
        } else if (absNumber in 5..21 || !shouldUsePlural || isTeen) {
            "puzzli"
        } else {
            "puzzle"
        }
    }

    /**
     * Only exactly 1 gives the other form; the leading space separates the word from the number it
     * is appended to.
     */
    fun styleSecondPuzzelString(puzzleCount : Int): String {
        return if (puzzleCount == 1) {
            " puzzla"
        } else {
            " puzzli"
        }
    }

    /**
     * Adds a space after every third character while the index is at most 9, so spaces can follow
     * only the third, sixth and ninth characters; "1234567890123" becomes "123 456 789 0123". A
     * null card gives an empty string.
     */
    private fun generateBarcodeSpaces(loyaltyCard: LoyaltyCard?): String {
        if (loyaltyCard == null)
            return ""

        var newString = ""
        var count = 1
        loyaltyCard.number.forEachIndexed { index, it ->
            newString += it

            if (count % 3 == 0 && index <= 9)
                newString += " "

            count++
        }

        return newString
    }

    /**
     * Fetching here rather than in onCreate refreshes the barcode, puzzles, banners and vouchers
     * each time the page comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetch()
        viewModel.fetchBanners()
        viewModel.fetchCrmVouchers()
    }

    override fun loadModule(module: MiviVikBenefitModule, load_ex: Exception) {}
    override fun onClick(view: View) {}
}

/**
 * Appends the text in the given color resource and in bold, like coloredText plus a bold style.
 */
private fun SpanUtils.coloredBoldText(text: String, color: Int): SpanUtils = coloredText(text, color).also {
    // The bold span covers the final text.length characters of the spannable from makeSpannable,
    // which are the characters coloredText has just appended; INCLUSIVE_EXCLUSIVE extends it to
    // text inserted at its start but not at its end.
    val spannable = makeSpannable()
    spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.length - text.length, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}
