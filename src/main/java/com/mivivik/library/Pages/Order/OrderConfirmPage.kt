package com.mivivik.library.Pages.Order

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.entity.CancellationToken
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.view.ConfirmPaymentView
import com.mivivik.library.Custom.view.DeliveryPointView
import com.mivivik.library.Custom.view.InvoiceAddressView
import com.mivivik.library.Custom.view.OrderedProductsView
import com.mivivik.library.Custom.view.RateSmykView
import com.mivivik.library.Custom.view.SubmittedOrderView
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.Order.model.BannerResponse
import com.mivivik.library.Pages.Order.model.FinalOrderSummary
import com.mivivik.library.Pages.Order.model.OrderSummary
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.SharedUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.animation.HtmlUtil
import com.bumptech.glide.signature.ObjectKey
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.verification.Conditions
import com.inverce.mod.events.Event
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen shown after an order is placed. It binds the order to its summary views and reports the
 * purchase to analytics by loading a tracking URL into a WebView. Leaving the screen stays locked
 * until webViewFinished becomes true, either when that page finishes loading or when there is
 * nothing to load.
 */
class OrderConfirmPage : BasePageFragment() {
    companion object {
        const val TAG = "OrderConfirmPage"
        const val ORDER_ID = "orderId"
        const val PAYMENT_VERIFICATION = "payment_verification"

        /**
         * Both values go into the fragment's arguments and are read back in onCreate. A null
         * orderId leads setOrderSummary into its empty-order branch.
         */
        @JvmStatic
        fun newInstance(orderId: String?, showPaymentVerification: Boolean = false): OrderConfirmPage {
            val bundle = Bundle()
            bundle.putString(ORDER_ID, orderId)
            bundle.putBoolean(PAYMENT_VERIFICATION, showPaymentVerification)
            val page = OrderConfirmPage()
            page.arguments = bundle
            return page
        }

        /**
         * Opens the URL through an ACTION_VIEW intent started from the app-wide context. Any
         * exception, such as no app being able to handle the link, is logged and ignored.
         */
        private fun openWebView(url: String) {
            try {
                IM.context().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                Log.e("Order confirm page", "error loading broser with banner link")
            }
        }
    }

    private lateinit var orderId: String

    /**
     * Set to true only in setOrderSummary's empty-order branch and reset to false in the other
     * branch.
     */
    var orderSummaryFinished = false
    /**
     * Gates leaving the page: onBackPressed cancels navigation while this is false.
     * updateProgressBar also keeps the confirm button, top-bar back button and banner inactive
     * while it is false. It starts false, so back navigation is refused until an order arrives or
     * the tracking page finishes.
     */
    private var webViewFinished = false
    /**
     * Becomes true only in onPageFinished. setOrderSummary checks it so a later order emission
     * does not reload the tracking URL.
     */
    private var webViewFinishedSuccessfully = false
    private var showPaymentVerification : Boolean = false

    private lateinit var viewModel: OrderConfirmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = getArgumentString(ORDER_ID, "")
        // The fallback here is true, while newInstance defaults the flag to false. It applies only
        // when the argument is missing altogether.
        showPaymentVerification = getArgumentBoolean(PAYMENT_VERIFICATION, true)
        viewModel = ViewModelProvider(this, OrderConfirmViewModel.Factory(orderId)).get(OrderConfirmViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_order_confrim, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews()
        requireView().findViewById<Button>(R.id.page_order_confirm_button).setOnClickListener {
            this@OrderConfirmPage.backPressed()
        }
        requireView().findViewById<SimpleNavigationBar>(R.id.page_order_confirm_top_bar).setTitle(context.getString(R.string.order_confirm_page_top_bar_title))

        HtmlUtil.setWebviewSettings(requireView().findViewById(R.id.analitic_webview))
        fetchBanner()

        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // while the ViewModel outlives it.
        viewModel.rateSmykConfig.observe(viewLifecycleOwner) {
            requireView().findViewById<RateSmykView>(R.id.view_page_order_confirm_rate_smyk).rateSmykConfig = it
        }
        // The dialog is shown on every order emission while the flag is set, not just the first.
        viewModel.order.observe(viewLifecycleOwner) {
            if (showPaymentVerification) {
                InfoDialog.showInfo(R.string.payment_verification)
            }

            setOrderSummary(it)
        }

        viewModel.event.observe(viewLifecycleOwner) {
            when(it) {
                is OrderConfirmViewModel.Event.Error -> {
                    // The toast shows the error's message for 5000 ms.
                    TopToast.show(it.throwable.message, 0, 5000L)
                }
            }
        }

        viewModel.inProgress.observe(viewLifecycleOwner) {
            UI.visible(requireView().findViewById<ProgressBar>(R.id.page_order_progress_bar), it)
        }
    }

    private fun findViews() {
        // JavaScript is enabled before any URL is loaded, so the tracking page's scripts can run.
        requireView().findViewById<WebView>(R.id.analitic_webview).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.analitic_webview).setWebViewClient(object : WebViewClient() {
            // Marks the analytics call as done and unlocks navigation. The callback fires once
            // loading ends, without checking whether the load succeeded.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Log.e("URL FINISHED", url)
                webViewFinished = true
                webViewFinishedSuccessfully = true
                updateProgressBar()
            }
        })

    }

    /**
     * The pair holds the final summary first and the order summary second. With a non-empty
     * orderId, it binds the five detail views and reports the purchase. It also resets the cart
     * badge count to 0 and asks listeners to refresh it. With an empty orderId, nothing is bound
     * and navigation is unlocked at once.
     */
    private fun setOrderSummary(order: Pair<FinalOrderSummary, OrderSummary>) {
        val orderSummary = order.second
        val finalOrderSummary = order.first

        if (!Util.nullOrEmpty(orderId)) {
            orderSummaryFinished = false

            // Report the order to analytics once; leaving the page waits for this to finish
            if (!webViewFinishedSuccessfully) {
                runGaUrl(makeGaUrl())
                webViewFinished = false
            }

            requireView().findViewById<SubmittedOrderView>(R.id.view_page_order_confirm_submitted_order)
                .bindData(orderSummary)
            requireView().findViewById<OrderedProductsView>(R.id.view_page_order_confirm_ordered_products)
                .bindData(orderSummary)
            requireView().findViewById<ConfirmPaymentView>(R.id.view_page_order_confirm_payment)
                .bindData(orderSummary)
            requireView().findViewById<DeliveryPointView>(R.id.view_page_order_confirm_delivery_point)
                .bindData(orderSummary)
            requireView().findViewById<InvoiceAddressView>(R.id.view_page_order_confirm_invoice_address)
                .bindData(orderSummary)
            // Per-item and whole-order purchase reports run on every emission that reaches this
            // branch.
            Tools.getReporter().reportProductPurchase(orderSummary.items, orderSummary)
            Tools.getReporter().reportPurchase(finalOrderSummary)
            SharedUtils.setCartProductsQuantity(0)
            Event.Bus.post(ProductCounterListener::class.java).refreshCount()
        } else {
            orderSummaryFinished = true
            webViewFinished = true
            updateProgressBar()
        }
    }

    /**
     * Appends order_id, uuid, utm_source and utm_medium query parameters to the configured GA base
     * URL. An orderId of 42 becomes order_id=42 in the query string. If building throws,
     * navigation is unlocked and null is returned.
     */
    private fun makeGaUrl(): String? {
        var url: String? = null
        try {
            url = AppConfig.Server.GA_URL.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addQueryParameter("order_id", orderId)
                ?.addQueryParameter("uuid", AppConfig.UUID.get())
                ?.addQueryParameter("utm_source", "smyk")
                ?.addQueryParameter("utm_medium", "aplikacja")
                ?.build()
                .toString()

        } catch (e: Exception) {
            webViewFinished = true
            updateProgressBar()
        }
        return url
    }

    /**
     * The WebView request carries an Authorization header and a uuid header. A logged-in user
     * sends "Bearer " plus the user token, while a guest sends the guest token with no prefix. A
     * null URL skips loading and unlocks navigation instead.
     */
    private fun runGaUrl(url: String?) {
        if (url != null) {
            val headerMap: MutableMap<String, String> = HashMap()
            val token = if (User.getInstance().isLoggedIn) "Bearer " + User.getInstance().userToken else User.getInstance().guestToken
            headerMap["Authorization"] = token
            val uuid = SharedUtils.getUuid()
            headerMap["uuid"] = uuid

            requireView().findViewById<WebView>(R.id.analitic_webview).loadUrl(url, headerMap)
        } else {
            webViewFinished = true
            updateProgressBar()
        }
    }

    private fun fetchBanner() {
        // The banner request is asynchronous and independent of the order data. A failed call is
        // ignored, so the banner simply stays empty.
        Rest.getServiceMiviVikRest().getBanners().enqueue(object : Callback<BannerResponse> {
            override fun onResponse(call: Call<BannerResponse>, response: Response<BannerResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.banner?.apply {
                        // A banner is shown only when both its image and its survey link are
                        // present.
                        if (Conditions.notNullOrEmpty(image) && Conditions.notNullOrEmpty(surveyUrl)) {
                            // Received banner with image and link
                            displayBanner(this)
                        }
                    }
                }
            }
            override fun onFailure(call: Call<BannerResponse>, t: Throwable) {}
        })
    }

    private fun displayBanner(banner: BannerResponse.Banner) {
        GlideApp
            .with(IM.context())
            .load(banner.image)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .dontAnimate()
            .into(requireView().findViewById(R.id.page_order_confirm_banner))

        requireView().findViewById<ImageView>(R.id.page_order_confirm_banner).setOnClickListener {
            // Tapping the banner opens the survey link outside the app.
            openWebView(banner.surveyUrl)
        }
    }


    /**
     * Applies webViewFinished to the confirm button, the top-bar back button and the banner, so
     * all three are unlocked together. The calls are safe-called in case a view is absent from the
     * layout.
     */
    private fun updateProgressBar() {
        requireView().findViewById<Button>(R.id.page_order_confirm_button)?.isClickable = webViewFinished
        requireView().findViewById<SimpleNavigationBar>(R.id.page_order_confirm_top_bar)?.disableBackButton(!webViewFinished)
        requireView().findViewById<ImageView>(R.id.page_order_confirm_banner)?.isEnabled = webViewFinished
    }

    /**
     * While the tracking call is pending, the token is cancelled with a message so navigation does
     * not proceed. Otherwise the activity is restarted rather than popping this page.
     */
    override fun onBackPressed(token: CancellationToken) {
        if (!webViewFinished) {
            token.addMsg("Cancelled by waiting for GA")
            token.cancel()
        } else {
            backPressed()
        }
    }


    // Restarts the current activity in a fresh task
    private fun backPressed() {
        // The activity's own launch intent is reused. CLEAR_TASK with NEW_TASK clears the existing
        // task, so the restarted activity starts fresh and this page is not kept on the back
        // stack.
        val intent = IM.activity()?.intent
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        IM.activity()?.finish()
        startActivity(intent)
    }


    /**
     * Marks this page with the Cart special-page tag.
     */
    override fun specialPage(): SpecialPage {
        return SpecialPage.Cart
    }
}
