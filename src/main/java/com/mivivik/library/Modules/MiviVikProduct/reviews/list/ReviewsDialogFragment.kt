/*
 * Shows the paged reviews for one product and links to a web page for writing a review. Arguments
 * carry the SKU and product name as a ReviewArgs. onViewCreated hands the SKU to
 * ReviewsDialogViewModel and observes its reviews to refill the ReviewsAdapter, appending the
 * load-more marker while more reviews remain. ReviewsListener callbacks come from the event bus
 * only between onStart and onStop, and each one is answered with a success or failure toast.
 */
package com.mivivik.library.Modules.MiviVikProduct.reviews.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Events.ReviewsListener
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Utility.fonts.SpanUtils
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Pages.AuthorizedWebViewPage.AuthorizedWebviewPage
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.applyArguments
import com.mivivik.library.Utility.getData
import com.mivivik.library.Utility.setData
import com.mivivik.library.Utility.setVisible
import com.inverce.mod.events.Event
import unnamed.ReviewInfoDialogFragment
import java.io.Serializable

class ReviewsDialogFragment : BasePageFragment(), ReviewsListener {

    companion object {
        /**
         * Both factories store a ReviewArgs through setData, which onViewCreated reads back with
         * getData.
         */
        @JvmStatic
        fun newInstance(prod: ProductResponse) = ReviewsDialogFragment()
                .applyArguments { setData(ReviewArgs(prod.productSku, prod.title)) }

        fun newInstance(productSku: String, productName: String) = ReviewsDialogFragment()
                .applyArguments { setData(ReviewArgs(productSku, productName)) }
    }

    data class ReviewArgs(val sku: String, val productName: String) : Serializable

    val viewModel by lazy { ViewModelProvider(this).get(ReviewsDialogViewModel::class.java) }
    val adapter by lazy { ReviewsAdapter() }

    private var topToast: TopToast? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_product_reviews, container, false)
        NavBarUtils.on(this).setBottomBar().commit()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after the view exists, because it calls requireView.
        applyTooltipInfoTextModifications()

        val args = arguments?.getData() as? ReviewArgs
        // Without ReviewArgs the method returns here, so the observer, the list adapter and the
        // add-review button are never set up.
        viewModel.sku = args?.sku ?: return

        viewModel.reviews.observe(viewLifecycleOwner) { list ->
            list ?: return@observe
            val items = list

            requireView().findViewById<TextView>(R.id.text_no_reviews_be_first).setVisible(items.isEmpty())

            // The marker is appended only when the list is non-empty and has fewer items than
            // loadMore.max. With a max of 25, a list of 10 items gives 11 rows, while a list of 25
            // items gets no load-more row.
            adapter.setData(
                    if (viewModel.loadMore.max <= items.size || items.isEmpty()) items else items + ReviewsAdapter.loadMore,
                    true
            )
            // This is reassigned on every emission, and each tap asks the view model's paging
            // object for the next page.
            adapter.loadMoreCall = { viewModel.loadMore.loadNextPage() }
        }

        requireView().findViewById<RecyclerView>(R.id.l_rvws_list).also { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter
        }
        requireView().findViewById<Button>(R.id.l_add_review).setOnClickListener {
            // The page receives the SKU and a WEBVIEW platform flag. When a user is logged in,
            // both of that user's tokens are appended as further query parameters.
            var url = "${AppConfig.CRM_REVIEWS}?sku=${viewModel.sku}&platform=WEBVIEW"
            if (Tools.getUser().isLoggedIn) {
                url += "&accessToken=${User.getInstance().userToken}&portalUserToken=${User.getInstance().portalUserToken}"
            }
            NavigationRequest.toPage(AuthorizedWebviewPage.newInstance(url, getString(R.string.webview_review_title), "", false, true)).go()
        }
    }

    override fun onStart() {
        super.onStart()
        // The register here and the unregister in onStop together mean that bus callbacks reach
        // this fragment only while it is started.
        Event.Bus.register(ReviewsListener::class.java, this)
    }

    override fun onStop() {
        super.onStop()
        Event.Bus.unregister(ReviewsListener::class.java, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideToast()
    }

    override fun onSuccess() {
        TopToast.show(R.string.add_review_success, 1, 2500L)
    }

    override fun onFailed(errorMessage: String?) {
        TopToast.show(R.string.add_review_failture, 0, 2500L)
    }

    private fun hideToast() {
        topToast?.apply {
            slideOut()
            removeQueuque()
        }
    }

    private fun applyTooltipInfoTextModifications() {
        // Joins five string resources with spaces into the info text. The fourth one is an
        // underline-free link that opens ReviewInfoDialogFragment through the parent fragment
        // manager.
        SpanUtils.on(requireView().findViewById<TextView>(R.id.review_info_text))
                .setLinkColor(R.color.blue)
                .normalText(R.string.review_tooltip_info_1)
                .space()
                .normalText(R.string.review_tooltip_info_2)
                .space()
                .normalText(R.string.review_tooltip_info_3)
                .clickableText(R.string.review_tooltip_info_4, object : SpanUtils.ClickableSpanNoUnderline() {
                    override fun onClick(view: View) {
                        ReviewInfoDialogFragment().show(parentFragmentManager, "ReviewInfoDialogFragment")
                    }
                })
                .space()
                .normalText(R.string.review_tooltip_info_5)
                .done()

    }
}
