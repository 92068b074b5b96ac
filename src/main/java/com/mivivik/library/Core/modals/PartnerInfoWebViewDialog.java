/*
 * Full-screen dialog that shows supplied text as HTML in a WebView, with a title in its navigation
 * bar. newInstance stores the text and title in the arguments. onCreateView wraps the text in a
 * styled body, turns newlines into br tags and loads it.
 */
package com.mivivik.library.Core.modals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public class PartnerInfoWebViewDialog extends AppLibFullScreenDialogFragment {

    private static final String HTML_CONTENT = "HTML_CONTENT";
    private static final String CUSTOM_TITLE = "CUSTOM_TITLE";
    /**
     * Empty defaults are used when the dialog has no arguments.
     */
    private String htmlContent = "";
    private String customTitle = "";

    public static PartnerInfoWebViewDialog newInstance(String htmlContent, String customTitle) {
        Bundle args = new Bundle();
        args.putString(HTML_CONTENT , htmlContent);
        args.putString(CUSTOM_TITLE, customTitle);

        PartnerInfoWebViewDialog fragment = new PartnerInfoWebViewDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_webview, container, false);

        if (getArguments() != null) {

            // e.g. text a, newline, b becomes a<br>b inside the styled body.
            htmlContent = "<html><body style='font-size:15px; padding:10px; font-family: \"Roboto\";'>" +
                    getArguments().getString(HTML_CONTENT, "").replace("\n", "<br>") +
                    "</body></html>";
            customTitle = getArguments().getString(CUSTOM_TITLE, "");
        }

        WebView wb = view.findViewById(R.id.dialog_webview_container);
        // With a null base URL, relative references have no base to resolve against.
        wb.loadDataWithBaseURL(null, htmlContent, "text/html" , "UTF-8", null);
        wb.getSettings().setJavaScriptEnabled(true);

        SimpleNavigationBar navigationBar = view.findViewById(R.id.product_page_top_bar);
        navigationBar.setTitle(customTitle);

        return view;
    }

    /**
     * Defers entirely to the parent dialog's back handling.
     */
    @Override
    public void onBackPressed(CancellationToken cancellationToken) {
        super.onBackPressed(cancellationToken);
    }
}
