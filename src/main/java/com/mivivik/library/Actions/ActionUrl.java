/*
 * Opens a link. It first validates the link through RestEx2.makeUrl, then tries to turn the raw
 * link into an in-app deep-link action, and otherwise hands the resolved URL to the system as a
 * VIEW intent.
 */
package com.mivivik.library.Actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.Tools;

import org.json.JSONObject;

public class ActionUrl extends IAction {
    /**
     * The raw link, from the constructor or the JSON "url" key ("" when missing).
     */
    String url;

    public ActionUrl(String url) {
        this.url = url;
    }

    public ActionUrl(JSONObject json) {
        super(json);
        this.url = json.optString("url");
    }

    @Override
    public void performAction(View view, ActionWrapper wrapper) {
        // The resolved form is used for the validity check and the intent. A null result or one
        // shorter than 2 characters shows an error dialog and stops.
        String url = RestEx2.makeUrl(this.url);
        if (url == null || url.length() < 2) {
            InfoDialog.show("Nawigacja się nie udała, błędny url.");
            return;
        }

        // The raw link, not the resolved one, is parsed. A recognised deep link runs its action
        // with the same view and wrapper and ends here.
        IAction action = NavigationRequest.parseDeepLink(this.url);
        if (action != null) {
            action.invoke(view, wrapper);
            return;
        }

        if (this.url.startsWith(AppConfig.APP_SCHEMA))
            InfoDialog.show("Nawigacja się nie udała, błędny deep link.");

        try {
            if (url.startsWith("tel:"))
                url = url.replace("tel://", "tel:");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed because the global context may not be an activity. Any failure,
            // such as no app handling the URI, shows the error dialog.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Tools.getContext().startActivity(intent);
        } catch (Exception e) {
            InfoDialog.show("Nawigacja się nie udała, błędny url.");
        }
    }

    public String getUrl() {
        return url;
    }
}
