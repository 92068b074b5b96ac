/*
 * Opens an authorized web view page for a configured address, taken either from the "url" field of
 * the action JSON or passed in directly as a string. When performed, it appends the portal user
 * token and the access token from the User singleton as query parameters. A logged-in user gets
 * that tokenized address with the fourth newInstance flag set to true. Otherwise the plain address
 * is opened with the flag false. Any failure, such as a malformed address, is printed and no page
 * opens.
 */
package com.mivivik.library.Actions;

import android.net.Uri;
import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Pages.AuthorizedWebViewPage.AuthorizedWebviewPage;
import com.mivivik.library.Singletons.User.User;

import java.net.URL;

import org.json.JSONObject;

public class ActionWebViewDialog extends IAction {

    String url = "";
    public ActionWebViewDialog(JSONObject object) {
        super(object);
        url = object.optString("url");
    }

    public ActionWebViewDialog(String url){
        super(ActionType.WEBVIEW_AUTHORIZATION.getId());
        this.url = url;
    }

    @Override
    public void performAction(View view, ActionWrapper action) {
        // The tokenized Uri is built for every call, but only the logged-in branch uses it; the
        // logged-out branch reads the stored address again.
        Uri url = Uri.parse(this.url).buildUpon()
                .appendQueryParameter("portalUserToken",  User.getInstance().getPortalUserToken())
                .appendQueryParameter("accessToken", User.getInstance().getUserToken()).build();


        try {
            if (User.getInstance().isLoggedIn()) {
                NavigationRequest.toPage(AuthorizedWebviewPage.newInstance(new URL(url.toString()).toString(), "Rewards Club", "", true, false)).go();

            }else {
                NavigationRequest.toPage(AuthorizedWebviewPage.newInstance(new URL(this.url).toString(), "Rewards Club", "", false, false)).go();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
