/*
 * Full-screen dialog showing a product's material text in a WebView. newInstance looks up the
 * product's first attribute whose code is "mask" in any letter case and converts its value to a
 * string, using an empty string when there is no match. Only that string is stored in the
 * arguments. onCreate reads it back, and onCreateView wraps it in a small HTML page loaded with
 * AppConfig.API_SMYK as the base URL. WebView resource requests pass through
 * SslPinningWebViewHelper, and the navigation bar's back action dismisses the dialog.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Modules.MiviVikProduct.model.AdditionalAttribute;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Rest.ssl_pinning_webview.SslPinningWebViewHelper;
import com.mivivik.library.Utility.Tools;

import java.util.Optional;

public class MaterialDialog extends AppLibFullScreenDialogFragment {

    private String material_text = "";

    private static final String CHARSET = "UTF-8";
    private static final String MIME_TYPE= "text/html";

    public static MaterialDialog newInstance(ProductResponse product) {
        MaterialDialog dialog = new MaterialDialog();

        // The lookup runs here, before the fragment exists, so the dialog holds only the extracted
        // text and not the whole product.
        Optional<AdditionalAttribute> optionalMaterial = getMaterialAttribute(product);
        String material = optionalMaterial.isPresent()
                ? optionalMaterial.get().getValue().toString()
                : "";

        Bundle args = new Bundle();
        args.putString("material", material);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * findFirst keeps only the first match when several attributes share the code: the codes
     * [color, MASK, mask] yield the MASK attribute.
     */
    private static Optional<AdditionalAttribute> getMaterialAttribute(ProductResponse productResponse) {
        return productResponse.getAttributes()
                .stream()
                .filter(attr -> attr.getAttributeCode().equalsIgnoreCase("mask"))
                .findFirst();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            material_text = getArguments().getString("material", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = Tools.getInflater().inflate(R.layout.dialog_product_material, container, false);

        WebView webView = v.findViewById(R.id.dialog_product_description_content);

        // Both intercept overloads feed the same helper, covering the String form used before API
        // 21 and the WebResourceRequest form.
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
        webView.loadDataWithBaseURL(AppConfig.API_SMYK, updateDescription(material_text), MIME_TYPE,
                CHARSET, null);

        SimpleNavigationBar simpleNavigationBar = v.findViewById(R.id.product_page_top_bar);
        simpleNavigationBar.setBackListener(view -> dismiss());

        return v;
    }

    private String updateDescription(
            String description_text
    ) {
        // The text is placed as raw HTML in a 13sp paragraph, so any markup in the value renders
        // rather than showing as literal text.
        return "<html><body><p style=\"font-size:13sp\">" + description_text + "</p></html></body>";
    }

}
