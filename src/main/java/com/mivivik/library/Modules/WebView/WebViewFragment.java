/*
 * Shows a module's web page or HTML in a NestedWebView and decides which links leave the WebView.
 * onResume fetches module data, and loadModule then loads the URL for templates 2501 and 2503 or
 * the inline HTML for template 2502. The WebViewClient sends every resource request through
 * SslPinningWebViewHelper. Link handling goes in this order: app-scheme links become deep links,
 * chat links open the chat page, and the rest go to overrideUrl, which opens tel, mailto and
 * off-site links in other apps. For template 2503, each finished page load tells the navigation
 * bar whether to show its back action.
 */
package com.mivivik.library.Modules.WebView;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Events.navigation.NavBarListener;
import com.mivivik.library.R;
import com.mivivik.library.Rest.ssl_pinning_webview.SslPinningWebViewHelper;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import okhttp3.HttpUrl;

public class WebViewFragment extends BaseModuleFragment<WebViewModule> {

    /**
     * Set in onCreateView; loadModule relies on it, which is why loadModule checks isAdded first.
     */
    NestedWebView content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_webview, container, false);

        // The module_webview layout's root view must be a NestedWebView, or this cast throws.
        content = (NestedWebView) view;
        content.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {

                // With multiple windows enabled, a popup request hands the link found by the hit
                // test to an external app, and returning false tells the WebView that no new
                // window was created.
                tryOpenResource(view.getHitTestResult().getExtra());

                return false;
            }
        });

        content.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Both intercept overloads pass the URL and the default response to the pinning
                // helper, so every resource load is checked the same way.
                return SslPinningWebViewHelper.processSslRequest(Uri.parse(url), super.shouldInterceptRequest(view, url));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return SslPinningWebViewHelper.processSslRequest(request.getUrl(), super.shouldInterceptRequest(view, request));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                if (url.startsWith(AppConfig.APP_SCHEMA)) {
                    // App-scheme links are sent as deep links and reported as handled, so the
                    // WebView never tries to load them.
                    return runDeepLink(url);
                }

                if(url.contains("internal/mobile/app")){
                    Uri uri = Uri.parse(url);
                    String pageInfo = uri.getQueryParameter("page");
                    // Comparing from the literal is null-safe when the page query parameter is
                    // absent; any other page value falls through to the normal handling.
                    if("chat".equals(pageInfo)){
                        NavigationRequest navigation = NavigationRequest.toPage(SpecialPage.Chat);
                        navigation.go();
                        return true;
                    }
                }

                // When overrideUrl declines, the default WebViewClient decision applies.
                return overrideUrl(url) || super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(AppConfig.APP_SCHEMA)) {
                    return runDeepLink(url);
                }

                return overrideUrl(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (module.isTemplateOneOf(2503)) {
                    // The flag is true only when the finished page is the module's own starting
                    // URL.
                    boolean on_back_arrow_cancel = module.url != null && url.equals(module.url);
                    Log.i("web view", "onPageFinished url " + url);
                    Event.Bus.post(NavBarListener.class).showBackActionButton(on_back_arrow_cancel);
                }
            }
        });

        content.getSettings().setJavaScriptEnabled(true);
        // Needed so that target-blank links reach onCreateWindow above.
        content.getSettings().setSupportMultipleWindows(true);

        return view;
    }

    boolean runDeepLink(String url) {
        Event.Bus.post(InteractionListener.class).tryRunDeepLink(url);
        // Always returns true, so the WebView treats the link as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again on every resume, which calls loadModule and reloads the content.
        fetchModuleData(true);
    }

    @Override
    public void loadModule(WebViewModule module, Exception load_ex) {
        // Nothing is loaded after a load error, or when the fragment is no longer attached.
        if (module != null && isAdded() && load_ex == null) {
            if (module.isTemplateOneOf(2501, 2503) && module.url != null) {
                content.loadUrl(module.url);
            } else if (module.isTemplateOneOf(2502) && module.html != null) {
                content.getSettings().setDefaultTextEncodingName("utf-8");
                // A fixed https base URL is given so that relative links in the HTML resolve
                // against it.
                content.loadDataWithBaseURL("https://www.store.example", module.html, "text/html; charset=utf-8", "UTF-8", null);
            }
        }
    }

    /**
     * Overrides URL clicks inside WebViews
     * @param url URL to verify against the one WebView is initialized with
     * @return true if the URL was handed to an external app instead of being loaded in the WebView
     */
    private boolean overrideUrl(String url) {
        try {
            // If no app can open a tel or mailto link, the checks below still run.
            if ((url.startsWith("tel:") || url.startsWith("mailto:")) && tryOpenResource(url)) {
                return true;
            }

            if (module.isTemplateOneOf(2501, 2503) && module.url != null) {
                String module_host = tryGetHost(module.url);
                String url_host = tryGetHost(url);

                // For URL templates, a link to a different host opens externally, while same-host
                // links stay in the WebView; module host a.com and link host b.com open outside.
                if (module_host != null && url_host != null && !module_host.equals(url_host) && tryOpenResource(url)) {
                    return true;
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // Other web links are opened externally
                if (tryOpenResource(url)) {
                    // Under the HTML template, every http and https link leaves the WebView when
                    // an app accepts it.
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the method returns false, so the WebView keeps its default
            // handling.
            Log.exs(e);
        }

        return false;
    }

    private String tryGetHost(String url) {
        try {
            // HttpUrl.parse returns null for an unparsable URL, so the resulting exception makes
            // this method return null.
            return HttpUrl.parse(url).host();
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean tryOpenResource(String resource) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(resource));
            // Started from IM.context(); if no activity can handle the intent, the exception makes
            // this return false.
            IM.context().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
