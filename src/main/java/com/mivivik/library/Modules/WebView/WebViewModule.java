/*
 * Holds the settings for the web view module and links it to WebViewFragment. The static block
 * registers three templates, 2501, 2502 and 2503, all using the full-height module_webview layout.
 * importFromJson reads the page URL, picks the HTML body to show and decides whether chat is
 * available.
 */
package com.mivivik.library.Modules.WebView;

import android.view.ViewGroup;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Pages.ChatPage.ChatAvailability;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.core.verification.Conditions;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewModule extends BaseModuleInfo {

    static {
        // Registration runs once, when the class is first loaded.
        TemplateRegisterHelper
                .onModule(ModuleType.WebView).withBaseHeightDp(ViewGroup.LayoutParams.MATCH_PARENT)

                .register(2501, -1, "form_login", R.layout.module_webview)
                .register(2502, -1, "web_view_html", R.layout.module_webview)
                .register(2503, -1, "web_view_back_button_hiding", R.layout.module_webview)
        ;
    }

    String url;
    String html;
    String chatBody;
    /**
     * Boxed Boolean; it is null until importFromJson runs and set on every import after that.
     */
    Boolean chatAvailable;

    public WebViewModule() {
        super(ModuleType.WebView);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return WebViewFragment.class;
    }

    @Override
    public void importFromJson(JSONObject jObject) throws JSONException {
        super.importFromJson(jObject);

        // optString gives an empty string, never null, for a missing key.
        this.url = jObject.optString("page_url");
        this.html = jObject.optString("page_html");
        // Chat content applies only when chat_detect is 1, chat is available and the user is
        // logged in.
        this.chatAvailable = jObject.optInt("chat_detect") == 1 && ChatAvailability.isAvailable() && User.getInstance().isLoggedIn();
        if (chatAvailable) {
            this.chatBody = jObject.optString("page_body_chat_available");
            // The chat body replaces page_html; if the chat body is empty, the check below falls
            // back to page_body.
            this.html = chatBody;
        }
        if (!Conditions.notNullOrEmpty(html)) {

            // Used whenever neither page_html nor the chat body gave any HTML.
            this.html = jObject.optString("page_body");
        }
    }
}
