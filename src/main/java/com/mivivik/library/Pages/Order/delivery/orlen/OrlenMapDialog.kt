/*
 * Shows a full-screen web map of pickup points in a dialog and reports the chosen point through
 * callback. The WebView client reads the action query parameter of each navigated URL: close
 * dismisses the dialog, and select passes the id parameter to callback and then dismisses. When
 * the page asks for geolocation, the chrome client requests location permissions if they are
 * needed. Two fields carry that pending request to the permission result, which then answers the
 * page.
 */
package com.mivivik.library.Pages.Order.delivery.orlen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.mivivik.library.AppServers
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.R

class OrlenMapDialog(val callback: (String) -> Unit) : AppLibDialogFragment() {
    // The system recreates a shown dialog through this constructor. The recreated dialog keeps no
    // callback, so a point chosen there only closes it.
    constructor() : this({})

    /**
     * These keep the page's pending geolocation request until the permission result arrives. They
     * must be set before the launcher starts, because the result handler reads them.
     */
    var mGeolocationCallback: GeolocationPermissions.Callback? = null
    var mGeolocationOrigin: String? = null
    val UAT_MAP_URL = "https://uat-portal.example/orlenmobile"
    val PROD_MAP_URL = AppServers.applySetting("https://www.shop.example/orlenmobile")
    /**
     * Always resolves to PROD_MAP_URL, which onViewCreated loads.
     */
    val mapUrl: String
        get() = PROD_MAP_URL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_inpost_map, container, false)

    override fun onStart() {
        super.onStart()

        // Makes the dialog fill the screen. This is done in onStart because the dialog's window
        // exists only once the dialog has been created.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated dialog_inpost_map layout must contain a WebView with the id web_view.
        val webView = view.findViewById<WebView>(R.id.web_view)
        webView.clearCache(true)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A missing action parameter becomes an empty string and maps to NONE. An unknown
                // value such as action=foo maps to null. Both leave the dialog open.
                val action = request?.url
                    ?.getQueryParameter("action")
                    .orEmpty()
                    .let(OrlenMapRedirectAction.Companion::valueOfAction)

                when (action) {
                    OrlenMapRedirectAction.CLOSE -> dismiss()
                    OrlenMapRedirectAction.SELECT -> {
                        // For a URL with ?action=select&id=XY9, callback receives XY9. With no id
                        // it receives an empty string.
                        callback.invoke(
                            request?.url
                                ?.getQueryParameter("id")
                                .orEmpty()
                        )
                        dismiss()
                    }
                    OrlenMapRedirectAction.NONE, null -> { }
                }
                // Returning false lets the WebView load the URL itself, even after close or
                // select.
                return false
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.builtInZoomControls = true
        settings.setGeolocationEnabled(true)
        // Registered here, before onStart, because result launchers must be registered before the
        // fragment is STARTED. The page gets location if either permission was granted, so
        // coarse-only access counts. The last true asks the WebView to retain the answer.
        val launcher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.values.any { it }
            mGeolocationCallback?.invoke(
                mGeolocationOrigin,
                granted,
                granted
            )
        }
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                val perms = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // Below Android M, or when both permissions are already held, the page is answered
                // at once. Otherwise the request is stored and the system permission dialog is
                // shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && (ContextCompat.checkSelfPermission(
                        webView.context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        webView.context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    mGeolocationCallback = callback
                    mGeolocationOrigin = origin
                    launcher.launch(perms)
                } else {
                    callback?.invoke(origin, true, true)
                }
            }
        })
        webView.loadUrl(mapUrl)
    }
}
