/*
 * Shows a web page in a WebView, set up from fragment arguments built by newInstance. onCreateView
 * reads those arguments into the fields, and findViews then uses them to wire the top bar, the
 * WebView client, downloads and cookies before loading the URL. When back override is on, the
 * first back press opens an exit dialog, and a confirmed exit disables the callback and
 * re-dispatches the press so the activity handles it. Cookies are cleared on every view creation.
 * Session cookies are then set only when requested and a user is logged in, and fixed flag cookies
 * go to the CRM address.
 */
package com.mivivik.library.Pages.AuthorizedWebViewPage

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.mivivik.library.AppServers
import com.mivivik.library.Core.dialogs.InfoWebViewExitDialog
import com.mivivik.library.Core.page.BasePageFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar
import com.mivivik.library.R
import com.mivivik.library.Singletons.User.User

class AuthorizedWebviewPage : BasePageFragment() {
    /**
     * True while the exit dialog is up; a back press in that state skips the dialog and leaves the
     * page.
     */
    var confirmationDialogWasShown: Boolean = false
    var shoulAddCustomCookies: Boolean = false
    var shoulOverrideBackPress: Boolean = false
    var customUrl: String = ""
    var customTitle: String = ""
    var customMessage: String = ""
    /**
     * Registered in onCreate with the fragment as lifecycle owner, so the dispatcher drops it when
     * the fragment is destroyed. It starts enabled, so it catches every back press even when
     * override is off; in that case it only disables itself and passes the press on.
     */
    var callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (shoulOverrideBackPress && !confirmationDialogWasShown) {
                    confirmationDialogWasShown = true
                    showCloseConfirmationDialog()
                } else {
                    confirmationDialogWasShown = false
                    // Disabling before re-dispatching keeps the dispatcher from calling this same
                    // callback again, so the press reaches the next handler.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.page_authorized_webview, container, false)

        // Without arguments the fields keep their defaults, so customUrl stays empty and findViews
        // loads nothing; newInstance gives this when both URL and title are null.
        if (arguments != null) {
            customUrl = requireArguments().getString(CUSTOM_URL, "");
            customTitle = requireArguments().getString(CUSTOM_TITLE, "");
            customMessage = requireArguments().getString(CUSTOM_MESSAGE, "");
            shoulAddCustomCookies = requireArguments().getBoolean(CUSTOM_COOKIES, false);
            shoulOverrideBackPress = requireArguments().getBoolean(OVERRIDE_BACKPRESS, false);
        }

        NavBarUtils.on(this).setBottomBar().commit()

        // Must follow the argument reads, since findViews branches on the flags and on customUrl.
        findViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
    }

    private fun findViews(mView: View) {

        val bar: SimpleNavigationBar = mView.findViewById(R.id.product_page_top_bar)

        if (shoulOverrideBackPress) {
            bar.disableBackButton(true)
            bar.setBackListener{
                // Sets the flag first, so a system back press while the dialog is open goes
                // straight through.
                confirmationDialogWasShown = true
                showCloseConfirmationDialog()
            };
        }

        val view2 = mView.findViewById<WebView>(R.id.dialog_webview_container)
        view2.getSettings().setJavaScriptEnabled(true);
        view2.getSettings().setDomStorageEnabled(true);
        view2.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A null request gives the text "null", which does not match and falls through to
                // default handling.
                if (request?.getUrl().toString()
                        .contains("action=register")
                ) {
                    NavigationRequest.toPage(SpecialPage.CardBenefitRegistered).go()
                    // Returning true stops the WebView from loading the registration URL once
                    // navigation has gone to the special page.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            override fun onLoadResource(webView: WebView?, url: String?) {
                super.onLoadResource(webView, url);
            }

        });
        view2.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            var dURL = Uri.parse(url.replace("blob:", ""))
            var request = DownloadManager.Request(dURL)
            request.setMimeType(mimetype)

            var cookies: String? = CookieManager.getInstance().getCookie(url)
            request.addRequestHeader("cookie", cookies)
            // add user agent
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Pobieranie rozpoczęte... ") //Description on Notifications

            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))

            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            // Same guess as the title, so the notification and the file saved in Downloads share
            // one name.
            var path = URLUtil.guessFileName(url, contentDisposition, mimetype)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path)
            var dManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
            // Enqueues only when the service really is a DownloadManager; the toast below shows
            // either way.
            if (dManager is DownloadManager) {
                dManager.enqueue(request)
            } //start Downloading

            Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show()
        })
        // Clearing first keeps cookies from an earlier page or user from carrying over; passing
        // null means no completion callback.
        CookieManager.getInstance().removeAllCookies(null)
        // The session cookies in this block need both the caller's flag and a logged-in user; the
        // three CRM cookies after the block are set in every case.
        if (shoulAddCustomCookies && User.getInstance().isLoggedIn()) {
            val userToken: String? = User.getInstance().getUserToken()
            val refreshToken: String? = User.getInstance().getRefreshToken()
            val portalUserToken: String? = User.getInstance().getPortalUserToken()
            CookieManager.getInstance()
                .setCookie("https://shop.example", "accessToken=${userToken}; Domain=.shop.example; Path=/");
            CookieManager.getInstance()
                .setCookie("https://shop.example", "new_frontend=${portalUserToken}; Domain=.shop.example; Path=/");
            CookieManager.getInstance()
                .setCookie("https://shop.example", "refreshToken=${refreshToken}; Domain=.shop.example; Path=/");

            CookieManager.getInstance().setCookie("https://shop.example", "accessTokenActive=1; Domain=.shop.example; Path=/");
            CookieManager.getInstance().setCookie("https://shop.example", "refreshTokenActive=1; Domain=.shop.example; Path=/");
            CookieManager.getInstance().setCookie("https://shop.example", "new_frontend_loggedin=1; Domain=.shop.example; Path=/");

            // The CRM address gets the access and portal tokens with no domain or path attribute.
            CookieManager.getInstance().setCookie(AppServers.CrmAddress.getCurrent(), "accessToken=${userToken}");
            CookieManager.getInstance().setCookie(AppServers.CrmAddress.getCurrent(), "portalUserToken=${portalUserToken}");
        }
        CookieManager.getInstance().setCookie(AppServers.CrmAddress.getCurrent(), "smyk_webview=true");
        CookieManager.getInstance().setCookie(AppServers.CrmAddress.getCurrent(), "appSuggesterClose=true");
        CookieManager.getInstance()
            .setCookie(AppServers.CrmAddress.getCurrent(), "cookieConsent2=technically_required");
        // Lets pages in this WebView read and set cookies for other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(view2, true);
        // An empty customUrl leaves the WebView blank and the bar title unchanged.
        if (customUrl.isNotEmpty()) {
            view2.loadUrl(customUrl)
            view2.settings.builtInZoomControls = true
            bar.setTitle(customTitle)
        }
    }

    fun showCloseConfirmationDialog() {
        // The lambda runs on confirm: it resets the flag, disables the callback and re-dispatches
        // so the press is not caught again.
        val dialog = InfoWebViewExitDialog(requireContext()){
            confirmationDialogWasShown = false
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Dismissing without confirming resets the flag, so the next back press shows the dialog
        // again.
        dialog.setOnDismissListener { confirmationDialogWasShown = false }
        dialog.show()
    }

    companion object {
        val CUSTOM_URL = "CUSTOM_URL"
        val CUSTOM_TITLE = "CUSTOM_TITLE"
        val CUSTOM_MESSAGE = "CUSTOM_MESSAGE"
        val CUSTOM_COOKIES = "CUSTOM_COOKIES"
        val OVERRIDE_BACKPRESS = "OVERRIDE_BACKPRESS"

        @JvmStatic
        fun newInstance(
            customUrl: String?,
            customTitle: String?,
            customMessage: String?,
            shouldAddCustomCookies: Boolean,
            shouldOverrideBack: Boolean?)
        : AuthorizedWebviewPage {
            // This bare instance has no arguments, so the page loads no URL.
            if (customUrl == null && customTitle == null) return AuthorizedWebviewPage();

            val extras = Bundle()
            extras.putString(CUSTOM_URL, customUrl)
            extras.putString(CUSTOM_TITLE, customTitle)
            extras.putString(CUSTOM_MESSAGE, customMessage)
            extras.putBoolean(CUSTOM_COOKIES, shouldAddCustomCookies)
            // A null shouldOverrideBack is stored as false.
            extras.putBoolean(OVERRIDE_BACKPRESS, shouldOverrideBack ?: false)
            val fragment = AuthorizedWebviewPage()
            fragment.arguments = extras
            return fragment
        }
    }
}
