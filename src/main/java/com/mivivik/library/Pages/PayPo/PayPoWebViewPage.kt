/*
 * Shows a payment page in a WebView and turns the page's redirect URLs into app navigation.
 * Arguments from newInstance are copied into fields in onCreateView before findViews uses them to
 * set up the WebView and load the URL. A redirect URL containing "&status=OK" opens the
 * confirmation page for orderId. One containing "&status=ERR" opens the close-confirmation dialog
 * instead of loading. The back callback and both dialog buttons share the
 * confirmationDialogWasShown flag, which decides whether a back press opens that dialog or leaves
 * the page.
 */
package com.mivivik.library.Pages.PayPo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.view.BaseViewFragment
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.Pages.Order.OrderConfirmPage
import com.mivivik.library.R

class PayPoWebViewPage : BasePageFragment() {
    /**
     * These fields stay empty when the page has no arguments, and then findViews loads nothing.
     */
    var customUrl: String = ""
    var customTitle: String = ""
    var shoulAddCustomCookies: Boolean = false
    var orderId: String = ""

    /**
     * Set by the first back press and cleared by either button of the close dialog. While it is
     * set, the next back press leaves the page. The ERR redirect opens the dialog without setting
     * it.
     */
    var confirmationDialogWasShown: Boolean = false

    companion object {
        val CUSTOM_URL = "CUSTOM_URL"
        val CUSTOM_TITLE = "CUSTOM_TITLE"
        val CUSTOM_COOKIES = "CUSTOM_COOKIES"
        val ORDER_ID = "ORDER_ID"

        @JvmStatic
        fun newInstance(customUrl: String?, orderId: String?, customTitle: String?, shouldAddCustomCookies: Boolean) : PayPoWebViewPage {
            if(customUrl == null && customTitle == null)
                return PayPoWebViewPage()

            val bundle = Bundle()
            bundle.putString(CUSTOM_URL, customUrl)
            bundle.putString(CUSTOM_TITLE, customTitle)
            bundle.putBoolean(CUSTOM_COOKIES, shouldAddCustomCookies)
            bundle.putString(ORDER_ID, orderId)
            val page = PayPoWebViewPage()
            page.arguments = bundle
            return page
        }
    }

    var callback: OnBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(!confirmationDialogWasShown) {
                confirmationDialogWasShown = true
                showCloseConfirmationDialog()
            } else {
                // The callback is disabled before the press is dispatched again, so the dispatcher
                // skips it and the next handler runs instead of this one.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.paypo_page_authorized_webview, container, false)
        // Arguments are read here, before findViews, because findViews needs customUrl,
        // customTitle and orderId.
        if (arguments != null) {
            customUrl = requireArguments().getString(CUSTOM_URL, "")
            customTitle = requireArguments().getString(CUSTOM_TITLE, "")
            shoulAddCustomCookies = requireArguments().getBoolean(CUSTOM_COOKIES, false)
            orderId = requireArguments().getString(ORDER_ID, "")
        }
        findViews(view)
        setListener()
        initRecycle()
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()


    }

    private fun findViews(rootView: View) {
        val bar = rootView.findViewById<View>(R.id.product_page_top_bar) as SimpleNavigationBar
        val webView = rootView.findViewById<View>(R.id.dialog_webview_container) as WebView

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled= true
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL. The super call lets the load
            // go ahead.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The payment result is reported through the status parameter of the redirect URL
                if(request?.url.toString().contains("&status=ERR"))
                {
                    showCloseConfirmationDialog()
                    return true
                }
                // The check is a substring match on the whole URL. "…?id=5&status=OK" matches, but
                // "…?status=OK" does not because it lacks the "&". A null request becomes the
                // string "null" and matches neither check.
                if(request?.url.toString().contains("&status=OK"))
                {
                    // Opens the confirmation page for orderId, and the redirect page itself is
                    // never loaded.
                    NavigationRequest.toPage(OrderConfirmPage.newInstance(orderId) as BaseViewFragment).go()

                    return true

                }

                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)

            }
        }

        // Allows third-party cookies in this WebView, which the payment site may need.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // With an empty URL, nothing is loaded, zoom stays off and the bar keeps its title.
        if (customUrl.isNotEmpty()) {
            webView.loadUrl(customUrl)
            webView.settings.builtInZoomControls = true
            bar.setTitle(customTitle)
        }
    }

    /**
     * The positive button clears the flag, opens the confirmation page, then shows the
     * payment-cancelled notice. The negative button only clears the flag, so the next back press
     * reopens this dialog.
     */
    fun showCloseConfirmationDialog() {
        InfoDialog.create()
            .setTitle(getString(R.string.paypo_dialog_title))
            .setMessage(getString(R.string.paypo_dialog_message))
            .setPositive(getString(R.string.paypo_dialog_button_positive), object : IAction() {
                override fun performAction(view: View?, wrapper: ActionWrapper?) {
                    confirmationDialogWasShown = false
                    NavigationRequest.toPage(OrderConfirmPage.newInstance(orderId) as BaseViewFragment).go()
                    showPaymentCanceledDialog()
                }
            })
            .setNegative(getString(R.string.paypo_dialog_button_negative), object : IAction() {
                override fun performAction(view: View?, wrapper: ActionWrapper?) {
                    confirmationDialogWasShown = false
                }
            })
            .show()
    }
    /**
     * A notice whose OK button has no action of its own.
     */
    fun showPaymentCanceledDialog() {
        InfoDialog.create()
            .setTitle(getString(R.string.error))
            .setMessage(getString(R.string.payment_cancelled))
            .setPositive(getString(R.string.ok), object : IAction() {
                override fun performAction(view: View?, wrapper: ActionWrapper?) {
                }
            })
            .show()
    }
    private fun initRecycle() {

    }

    private fun setListener() {

    }
}
