/*
 * Full-screen dialog that shows a web page in a WebView, or a terms PDF through an online document
 * viewer when no URL is given. newInstance packs the URL, title and cookie flag into arguments,
 * and onCreateView reads them back before it builds the view. When the flag is set and the user is
 * logged in, session cookies taken from the User singleton are stored before any page loads.
 * Afterwards, taps on either of two known PDF links are sent back through the same viewer.
 */
package com.mivivik.library.Pages.CardBenefit.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivivik.library.AppServers;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;

public class WebViewDialog extends AppLibFullScreenDialogFragment {


    /**
     * Argument keys that newInstance writes and onCreateView reads.
     */
    protected static final String CUSTOM_URL = "CUSTOM_URL";
    protected static final String CUSTOM_TITLE = "CUSTOM_TITLE";
    protected static final String CUSTOM_COOKIES = "CUSTOM_COOKIES";


    /**
     * Defaults used when the dialog has no arguments: an empty URL sends onCreateView to the terms
     * PDF, and no cookies are added.
     */
    String customUrl = "";
    String customTitle = "";
    boolean shoulAddCustomCookies = false;

    public WebViewDialog() {
        // Required empty public constructor
    }

    /**
     * When both strings are null, no arguments are attached, so the dialog opens the terms PDF. A
     * null URL with a non-null title still attaches arguments, but getString with a default
     * returns "" for a stored null, so that case also opens the PDF.
     */
    public static WebViewDialog newInstance(String customUrl, String customTitle, boolean setCookies) {
        if (customUrl == null && customTitle == null)
            return new WebViewDialog();

        Bundle bundle = new Bundle();
        bundle.putString(CUSTOM_URL, customUrl);
        bundle.putString(CUSTOM_TITLE, customTitle);
        bundle.putBoolean(CUSTOM_COOKIES, setCookies);
        WebViewDialog fragment = new WebViewDialog();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_webview, container, false);
        // Arguments are read here on every view creation, so the fields always match the bundle
        // and never keep stale values.
        if (getArguments() != null) {
            customUrl = getArguments().getString(CUSTOM_URL, "");
            customTitle = getArguments().getString(CUSTOM_TITLE, "");
            shoulAddCustomCookies = getArguments().getBoolean(CUSTOM_COOKIES, false);
        }
        getDialog().setCancelable(true);
        SimpleNavigationBar simpleNavigationBar = view.findViewById(R.id.product_page_top_bar);
        WebView webView = view.findViewById(R.id.dialog_webview_container);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Any WebViewClient keeps link navigation inside this WebView rather than handing it to an
        // outside browser. This plain client is replaced by the overriding one set near the end of
        // the method.
        webView.setWebViewClient(new WebViewClient());


        // All three tokens are read before the login check, but they are only used when the user
        // is logged in.
        if (shoulAddCustomCookies) {
            String  token = User.getInstance().getUserToken();
            String refreshToken = User.getInstance().getRefreshToken();
            String portalToken = User.getInstance().getPortalUserToken();

            if (User.getInstance().isLoggedIn()) {
                // The Domain attribute lets these cookies be sent to every subdomain of the domain.
                CookieManager.getInstance().setCookie("https://shop.example", "accessToken=" + token + "; Domain=.shop.example; Path=/");
                // The first group targets the shop domain: the portal token goes in under the name
                // new_frontend, next to the access and refresh tokens, and three flag cookies are
                // set to 1.
                CookieManager.getInstance().setCookie("https://shop.example", "new_frontend="+portalToken + "; Domain=.shop.example; Path=/");
                CookieManager.getInstance().setCookie("https://shop.example", "refreshToken=" + refreshToken + "; Domain=.shop.example; Path=/");
                CookieManager.getInstance().setCookie("https://shop.example", "accessTokenActive=1; Domain=.shop.example; Path=/");
                CookieManager.getInstance().setCookie("https://shop.example", "refreshTokenActive=1; Domain=.shop.example; Path=/");
                CookieManager.getInstance().setCookie("https://shop.example", "new_frontend_loggedin=1; Domain=.shop.example; Path=/");

                // The second group targets the portal domain with the access token, the portal
                // token and two flag cookies.
                CookieManager.getInstance().setCookie("https://uat-portal.example", "accessToken=" + token + "; Domain=.uat-portal.example; Path=/");
                CookieManager.getInstance().setCookie("https://uat-portal.example", "portalUserToken=" + portalToken + "; Domain=.uat-portal.example; Path=/");
                CookieManager.getInstance().setCookie("https://uat-portal.example", "smyk_webview=true; Domain=.uat-portal.example; Path=/");
                CookieManager.getInstance().setCookie("https://uat-portal.example", "appSuggesterClose=true; Domain=.uat-portal.example; Path=/");



                // Allows this WebView to send and accept cookies for domains other than that of
                // the page it shows, which the cookies above depend on.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            }
        }
        // Set on every open, whatever the flag or login state, on the current CRM server address.
        // It has no Domain attribute, so it applies to that host only.
        CookieManager.getInstance().setCookie(AppServers.CrmAddress.getCurrent(), "smyk_webview=true");



        // The title is applied only on this branch, so the PDF view keeps whatever title the
        // layout defines.
        if (!customUrl.isEmpty()) {
            webView.loadUrl(customUrl);
            webView.getSettings().setBuiltInZoomControls(true);
            simpleNavigationBar.setTitle(customTitle);
        } else {
            openStatute(webView, "https://program.shop.example/regulamin.pdf");
        }

        // URLs are compared by exact string equality, so a link with an added query string or a
        // different scheme falls through to the default. Returning true stops the WebView's own
        // navigation because openStatute has already loaded the viewer page. Any other URL goes to
        // super, which lets the WebView load it itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("https://program.shop.example/regulamin.pdf")) {
                    openStatute(webView, "https://program.shop.example/regulamin.pdf");

                    return true;
                } else if (url.equals("https://promo.example/uploads/terms.pdf")) {
                        openStatute(webView, "https://promo.example/uploads/terms.pdf");

                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        return view;
    }

    @Override
    public void onBackPressed(CancellationToken token) {
        // Only delegates to the base dialog's back handling.
        super.onBackPressed(token);
    }

    // Shows the document through the Google Drive viewer
    private void openStatute(WebView myWebView, String link) {
        // The document link is appended as the url parameter of the viewer address and turns on
        // zoom, the same way the custom-URL branch does.
        myWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + link);
        myWebView.getSettings().setBuiltInZoomControls(true);
    }


}
