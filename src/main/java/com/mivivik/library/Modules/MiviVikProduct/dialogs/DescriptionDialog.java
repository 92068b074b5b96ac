/*
 * Full-screen dialog showing a product's HTML description in a WebView and its SKU in a text view.
 * newInstance copies both strings into the arguments, and onCreate reads them back with
 * empty-string defaults. onCreateView wraps the description in a minimal HTML page and loads it.
 * Every resource request the WebView makes is handed to SslPinningWebViewHelper together with the
 * default response, and the navigation bar's back action dismisses the dialog.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Rest.ssl_pinning_webview.SslPinningWebViewHelper;
import com.mivivik.library.Utility.Tools;

public class DescriptionDialog extends AppLibFullScreenDialogFragment {

    /**
     * The empty defaults keep the WebView and the SKU label populated when no arguments were set.
     */
    private String description_text = "";
    private String description_sku = "";

    private static final String CHARSET = "UTF-8";
    private static final String MIME_TYPE= "text/html";

    public static DescriptionDialog newInstance(ProductResponse product) {
        DescriptionDialog dialog = new DescriptionDialog();
        Bundle args = new Bundle();
        args.putString("desc", product.getDescription());
        args.putString("sku", product.getProductSku());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            description_text = getArguments().getString("desc", "");
            description_sku = getArguments().getString("sku", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = Tools.getInflater().inflate(R.layout.dialog_product_description, container, false);

        WebView webView = v.findViewById(R.id.dialog_product_description_content);
        TextView sku = v.findViewById(R.id.dialog_product_description_sku);

        // Both shouldInterceptRequest overloads are overridden, so the String form used before API
        // 21 and the WebResourceRequest form go through the same helper.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return SslPinningWebViewHelper.processSslRequest(Uri.parse(url), super.shouldInterceptRequest(view, url));
            }

            @RequiresApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return SslPinningWebViewHelper.processSslRequest(request.getUrl(), super.shouldInterceptRequest(view, request));
            }
        });
        // AppConfig.API_SMYK is the base URL, so relative links and image paths in the description
        // resolve against it; the content is declared as UTF-8 HTML.
        webView.loadDataWithBaseURL(AppConfig.API_SMYK, updateDescription(description_text), MIME_TYPE,
                CHARSET, null);

        sku.setText(" " + description_sku);

        SimpleNavigationBar simpleNavigationBar = v.findViewById(R.id.product_page_top_bar);
        simpleNavigationBar.setBackListener(view -> dismiss());

        return v;
    }

    private String updateDescription(
            String description_text
    ) {
        // The description is inserted as raw HTML inside a paragraph styled at font-size 13sp, so
        // any markup it contains is rendered rather than escaped.
        return "<html><body><p style=\"font-size:13sp\">" + description_text + "</p></html></body>";
    }

}
