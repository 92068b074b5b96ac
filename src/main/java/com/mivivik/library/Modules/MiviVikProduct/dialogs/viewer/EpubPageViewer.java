/*
 * ViewPager whose pages are WebViews rendering HTML supplied by a subclass of its nested adapter.
 * The typed setAdapter overload steers callers to EpubPageViewerAdapter, while the generic one is
 * final and deprecated. For each page the adapter builds a WebView with file access and zoom,
 * loads getHtmlSource(position) under getUrlPrefix() as base URL, and routes resource requests and
 * link navigation to the subclass. Pages leaving the pager get fresh clients, are blanked and
 * destroyed, then removed.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Utility.Tools;

@SuppressWarnings("unused")
public class EpubPageViewer extends ViewPager {
    public EpubPageViewer(Context context) {
        super(context);
    }

    public EpubPageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(EpubPageViewerAdapter adapter){
        super.setAdapter(adapter);
    }

    @Deprecated
    @Override
    public final void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }


    public static abstract class EpubPageViewerAdapter extends PagerAdapter{

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the WebView itself, so identity
            // comparison matches it.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if(object instanceof WebView){
                WebView webView = (WebView)object;
                // Replacing the clients detaches the anonymous client that refers back to this
                // adapter, and about:blank stops the page before destroy.
                webView.setWebViewClient(new WebViewClient());
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("about:blank");
                webView.destroy();
            }

            // Objects that are not WebViews are still removed from the container.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The context comes from Tools.getContext(), not from the container.
            Context c = Tools.getContext();
            WebView webView = new WebView(c);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setSupportZoom(true);

            webView.setWebViewClient(new WebViewClient() {

                // Both the request-based and the URL-based interception overloads call
                // getWebResource, so the subclass sees each load whichever one the platform
                // invokes; a null return lets the WebView load the URL itself.
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return getWebResource( request.getUrl().toString());
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    return getWebResource(url);
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return EpubPageViewerAdapter.this.shouldOverrideUrlLoading(view, url);
                }
            });
            // The prefix is the base URL, so relative links in the HTML resolve against it and
            // then pass through getWebResource.
            webView.loadDataWithBaseURL(getUrlPrefix(), getHtmlSource(position), "text/html", "utf-8", null);
            // Added at index 0 and returned as the page key that isViewFromObject compares
            // against.
            container.addView(webView, 0);
            return webView;
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
        }

        /**
         * Called once per instantiated page with that page's pager position.
         */
        public abstract String getHtmlSource(int position);
        public abstract boolean shouldOverrideUrlLoading(WebView webView, String url);
        public abstract WebResourceResponse getWebResource(String url);
        public abstract String getUrlPrefix();

    }
}
