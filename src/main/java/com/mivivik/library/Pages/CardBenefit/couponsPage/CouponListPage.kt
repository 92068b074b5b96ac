/*
 * Shows CRM vouchers from SmykBenefitsRegisteredViewModel in two vertical lists, one for promotion
 * coupons and one for bon cards. onCreate gets the view model, onCreateView inflates the layout
 * and wires the views, and onViewCreated observes crmVouchers and splits each update by voucher
 * type into the two adapters. onResume asks for a fresh fetch, and the result reaches the lists
 * only through that observer. A copied event from either adapter is passed to both, so the copied
 * state is cleared in both lists.
 */
package com.mivivik.library.Pages.CardBenefit.couponsPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Pages.AuthorizedWebViewPage.AuthorizedWebviewPage
import com.mivivik.library.Pages.CardBenefit.adapters.CrmVoucherAdapter
import com.mivivik.library.Pages.CardBenefit.models.CrmVoucherType
import com.mivivik.library.R
import unnamed.SmykBenefitsRegisteredViewModel

class CouponListPage : BasePageFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CouponListPage()
    }

    /**
     * Assigned in onCreate, which runs before onViewCreated and onResume read it.
     */
    private lateinit var viewModel: SmykBenefitsRegisteredViewModel

    /**
     * These are fragment fields, so the same adapter instances outlive the view and are attached
     * again by initRecycle each time a view is built.
     */
    private val couponAdapter: CrmVoucherAdapter by lazy { CrmVoucherAdapter() }
    private val bonsAdapter: CrmVoucherAdapter by lazy { CrmVoucherAdapter() }

    /**
     * These view references are filled by findViews, and every later use goes through a safe call,
     * so a missing id skips that step.
     */
    private var couponRecycleView: RecyclerView? = null
    private var bonsRecycleView: RecyclerView? = null

    private var noCouponsTextView: TextView? = null
    private var noBonsTextView: TextView? = null

    private var regulation1TextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes, so loaded data survives a rotation.
        val factory = SmykBenefitsRegisteredViewModel.Factory()
        viewModel = ViewModelProvider(
                this,
                factory
        ).get(SmykBenefitsRegisteredViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val mView = inflater.inflate(R.layout.page_coupon_list, container, false)
        NavBarUtils.on(this).setBottomBar().setMenu().commit()

        // findViews must run first because setListener and initRecycle read the fields it assigns;
        // in the other order their safe calls would do nothing.
        findViews(mView)
        setListener()
        initRecycle()

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // views that are gone.
        viewModel.crmVouchers
                .observe(
                        viewLifecycleOwner
                ) { data ->
                    val coupons =
                            data?.vouchers?.filter { coupon -> coupon.type == CrmVoucherType.VOUCHER_PROMOTION }
                    val bons =
                            data?.vouchers?.filter { coupon -> coupon.type == CrmVoucherType.BON_CARD }
                    // orEmpty clears the adapter on a failed load instead of keeping old rows.
                    couponAdapter.setData(coupons.orEmpty())
                    if (coupons == null) {
                        // Only the null branch sets text. The empty branch keeps whatever text the
                        // view already has, either from the layout or from an earlier error.
                        noCouponsTextView?.text = getString(R.string.no_coupons_error)
                        noCouponsTextView?.visibility = View.VISIBLE
                    } else if (coupons.isEmpty()) {
                        noCouponsTextView?.visibility = View.VISIBLE
                    } else {
                        noCouponsTextView?.visibility = View.GONE
                    }
                    bonsAdapter.setData(bons.orEmpty())
                    if (bons == null) {
                        // The bon list reuses the coupon error string.
                        noBonsTextView?.text = getString(R.string.no_coupons_error)
                        noBonsTextView?.visibility = View.VISIBLE
                    } else if (bons.isEmpty()) {
                        noBonsTextView?.visibility = View.VISIBLE
                    } else {
                        noBonsTextView?.visibility = View.GONE
                    }
                }
        // A code copied in either list clears the copied state in both
        couponAdapter.copied.observe(viewLifecycleOwner) { name ->
            couponAdapter.clearCopiedData(name)
            bonsAdapter.clearCopiedData(name)
        }
        bonsAdapter.copied.observe(viewLifecycleOwner) { name ->
            couponAdapter.clearCopiedData(name)
            bonsAdapter.clearCopiedData(name)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching here reloads the vouchers every time the page returns to the foreground, not
        // only on first creation.
        viewModel.fetchCrmVouchers()
    }

    private fun findViews(mView: View) {
        couponRecycleView = mView.findViewById(R.id.page_coupon_list_recycler)
        bonsRecycleView = mView.findViewById(R.id.page_bons_list_recycler)
        noCouponsTextView = mView.findViewById(R.id.no_coupons_textview)
        noBonsTextView = mView.findViewById(R.id.no_bons_textview)
        regulation1TextView = mView.findViewById(R.id.regulationTextView1)

        val tv3 = mView.findViewById<TextView>(R.id.textView_line3)
        // Built as spanned text so only the middle phrase is bold. The spaces sit inside the bold
        // part to separate it from the plain text around it.
        val t3 = buildSpannedString {
            append("Twój")
            bold {
                append(" bon za puzzle ")
            }
            append("będzie podpięty automatycznie w koszyku, w sklepie podaj kod kasjerowi.")
        }
        tv3.text = t3
        val tv4 = mView.findViewById<TextView>(R.id.textView_line4)
        val t4 = buildSpannedString {
            append("Aby skorzystać z")
            bold {
                append(" kuponu rabatowego, ")
            }
            append("skopiuj kod rabatowy i dodaj go w koszyku lub podaj go kasjerowi.")
        }
        tv4.text = t4
    }

    private fun setListener() {
        regulation1TextView?.setOnClickListener {
            // Tapping the regulations text pushes a web view page for AppConfig.CRM_REGULATIONS
            // with the given title.
            NavigationRequest.toPage(
                    AuthorizedWebviewPage.newInstance(
                            AppConfig.CRM_REGULATIONS,
                            "Regulamin",
                            "",
                            false,
                            false
                    )
            ).go()
        }
    }

    private fun initRecycle() {
        // Each list gets its own vertical, non-reversed LinearLayoutManager, since a layout
        // manager can be attached to only one RecyclerView.
        couponRecycleView?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        couponRecycleView?.adapter = couponAdapter
        bonsRecycleView?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bonsRecycleView?.adapter = bonsAdapter
    }
}
