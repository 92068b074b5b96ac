/*
 * Sends a form or plain request described by its JSON ("url", "type", and "method", which defaults
 * to GET) and handles the reply. It reads the "form_data" WebParams from the wrapper and may show
 * a blocking progress dialog. It then routes by method and by the module template name. POST and
 * sPOST login, register and remind forms go through UserLogin, while other POST, GET and PUT
 * requests go through RestEx2's old API. JSON replies reach makeResponseHandler, which dispatches
 * to login, review or defaultRequest; register and remind replies are handled as raw HTTP in
 * createCallback. The optional requestListener and the preventDialogs and preventNavigation flags
 * are shared across these paths and change what each path reports, shows or navigates.
 */
package com.mivivik.library.Actions;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.Form.FormFragmentInteractor;
import com.mivivik.library.Modules.Form.FormKind;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Rest.ConnectionManagerException;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.RestHelper;
import com.mivivik.library.Rest.WebParams;
import com.mivivik.library.Rest.interfaces.CallToIRestJsonAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionSendRequest extends IAction {

    /**
     * Wrapper parameter key read after a successful login. Its value may be a NavigationRequest, a
     * Runnable or an IAction, and it replaces the default single back navigation.
     */
    public static String SUCCESS_NAV_TAG = "form_login_navigate_on_success";
    /**
     * Wrapper parameter key whose mere presence, with any non-null value, skips the back
     * navigation before the SUCCESS_NAV_TAG target runs.
     */
    public static String SUCCESS_NAV_TAG_NO_BACK = "form_login_navigate_on_success_no_back";

    protected String type;
    protected String url;
    protected String method;
    private boolean hideInfoDialog;
    /**
     * Null unless setRequestListener was called. It receives false on early exits and errors, and
     * true only when a JSON reply has status "success".
     */
    private IGetAsync<Boolean> requestListener = null;

    /**
     * Set only through setRequestListener. When true it suppresses the progress dialog, the error
     * toast of the JSON handler and the login failure dialog.
     */
    private boolean preventDialogs = false;
    private boolean preventNavigation = false;

    /**
     * Missing "type" or "url" keys become "" through optString.
     */
    public ActionSendRequest(JSONObject data) {
        super(data);
        type = data.optString("type");
        url = data.optString("url");
        method = data.optString("method", METHODS.GET);
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns this for chaining. When true, a successful login still stores the user and closes
     * the dialog but navigates nowhere.
     */
    public ActionSendRequest setPreventNavigation(boolean prevent) {
        preventNavigation = prevent;
        return this;
    }

    /**
     * Source retention only, so these are plain string constants. Method checks use
     * equalsIgnoreCase, so "post" matches POST, and SPOST is routed exactly like POST.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface METHODS {
        String GET = "GET";
        String POST = "POST";
        String SPOST = "sPOST";
        String PUT = "PUT";
    }

    @Override
    public void performAction(final View v, final ActionWrapper wrapper) {
        // Without a module there is no template name to choose a message or handler, so the
        // listener is told false and no request is sent.
        if (wrapper.getModule() == null) {
            if (requestListener != null)
                requestListener.complete(false);
            return;
        }

        WebParams params = (WebParams) wrapper.getParameter("form_data");

        Resources res = wrapper.getContext().getResources();
        // The default wait text is used unless the template is form_login or form_register.
        int resId = R.string.form_wait_default;
        String formType = wrapper.getModule().getTemplate().getName();
        switch (wrapper.getModule().getTemplate().getName()) {
            case "form_login":
                resId = R.string.form_wait_login;
                break;
            case "form_register":
                resId = R.string.form_wait_register;
                break;
        }

        String wait = res.getString(resId);
        final ProgressDialog progressDialog;

        // The dialog is shown only when the global context is an AppLibMainActivity reporting
        // isXResumed and dialogs are not suppressed. It is indeterminate and not cancelable;
        // otherwise it is null, so every later dismissal checks for null or goes through
        // Tools.cancel.
        if (Tools.getContext() instanceof AppLibMainActivity && ((AppLibMainActivity) Tools.getContext()
        ).isXResumed() && !preventDialogs)
            progressDialog = ProgressDialog.show(Tools.getContext(), null, wait, true, false);
        else
            progressDialog = null;

        // Shared JSON callback for login and for generic POST, GET and PUT requests.
        CallToIRestJsonAsyncCompleted callbackAction = new CallToIRestJsonAsyncCompleted(makeResponseHandler(v, wrapper, progressDialog, params), true);
        if (METHODS.POST.equalsIgnoreCase(method) || METHODS.SPOST.equalsIgnoreCase(method)) {
            // The login path sends only the "email" and "password" entries of the form data.
            if (FormKind.LOGIN.getTag().equals(formType))
                UserLogin.login(url, params.get("email"), params.get("password"), callbackAction);
            else if (FormKind.REGISTER.getTag().equals(formType)) {
                // On a 2xx reply this callback (goBack true) navigates back once, then the
                // runnable navigates back again, opens the Login page and shows the activation
                // info dialog.
                CallToIRestJsonAsyncCompleted registerCallback = createCallback(v, wrapper, progressDialog, params,
                        () -> {
                            NavigationRequest.goBack().go();
                            NavigationRequest.toPage(SpecialPage.Login).go();
                            InfoDialog.show(R.string.activation_link_info);
                        },
                        true);

                UserLogin.register(url, params, registerCallback);
            } else if (FormKind.REMIND.getTag().equals(formType)) {
                // goBack is false here: on success only onPasswordResetLinkSent is posted to
                // FormFragmentInteractor subscribers on the UI thread.
                CallToIRestJsonAsyncCompleted remindCallback =
                        createCallback(v, wrapper, progressDialog, params,
                                () -> IM.onUi().execute(() -> Event.Bus.post(FormFragmentInteractor.class).onPasswordResetLinkSent()), false);

                UserLogin.remindPassword(url, params.get("email"), remindCallback);
            } else
                RestEx2.oldApi().requestOldPost(url, params, callbackAction);

        } else if (METHODS.GET.equalsIgnoreCase(method)) {
            // GET and PUT send the same form data to the configured url through the old API.
            RestEx2.oldApi().requestOldGet(url, params, callbackAction);
        } else if (METHODS.PUT.equalsIgnoreCase(method)) {
            RestEx2.oldApi().requestOldPut(url, params, callbackAction);
        } else {
            // An unsupported method sends nothing: the dialog is closed, the listener gets false
            // and an incorrect-answer dialog is shown.
            if (progressDialog != null)
                progressDialog.dismiss();
            if (requestListener != null)
                requestListener.complete(false);
            InfoDialog.show(R.string.form_server_answer_incorrect);
        }
    }

    /**
     * Overrides onResponse to judge the raw HTTP reply. isSuccessful means a 2xx code, which runs
     * the optional back navigation and then the success runnable. Otherwise it shows a toast built
     * from the body, or a generic one when the body is null.
     */
    private CallToIRestJsonAsyncCompleted createCallback(View v, ActionWrapper wrapper, ProgressDialog dialog, WebParams params, Runnable success, boolean goBack) {
        return new CallToIRestJsonAsyncCompleted(makeResponseHandler(v, wrapper, dialog, params)) {
            @Override
            public void onResponse(Call call, Response response) {
                if (dialog != null)
                    dialog.dismiss();
                ResponseBody body = response.body();

                if (response.isSuccessful()) {
                    if (goBack)
                        NavigationRequest.goBack().go();

                    success.run();
                } else if (body != null)
                    try {
                        // peekBody copies the body without consuming it. On IOException no toast
                        // is shown.
                        TopToast.show(RestHelper.prepareErrorToShow(response.peekBody(Long.MAX_VALUE)), 0, 2500L);
                    } catch (IOException ignore) {
                    }
                else
                    TopToast.show(R.string.form_server_answer_incorrect, 0, 2500L);
                // The response is closed on every path so its connection is released.
                response.close();
            }
        };
    }

    private IRestAsyncCompleted<JSONObject> makeResponseHandler(final View v, final ActionWrapper wrapper, final ProgressDialog progressDialog, final HashMap<String, String> params) {
        return new IRestAsyncCompleted<JSONObject>() {
            @Override
            public void requestComplete(final JSONObject res, ConnectionManagerException exc) {
                // The exception is logged here and rethrown inside the try, so it ends in the same
                // catch as parse failures.
                if (exc != null) {
                    Log.exs(exc);
                }
                Log.d("Form", "Received data: " + res);
                final BaseModuleInfo module = wrapper.getModule();
                String formType = "";
                try {
                    if (exc != null) throw exc;
                    if (module != null) {
                        formType = module.getTemplate().getName();
                        // Only form_login keeps the dialog open, because login closes it after the
                        // user data is saved. Every other template closes it first.
                        switch (formType) {
                            case "form_login":
                                login(wrapper, res, params, progressDialog);
                                break;
                            case "form_review":
                                Tools.cancel(progressDialog);
                                review(wrapper, res, params);
                                break;
                            default:
                                Tools.cancel(progressDialog);
                                defaultRequest(wrapper, res);
                                break;
                        }
                    }

                    // For example, {"status":"success"} reports true, while {} reports false
                    // because the status defaults to "error".
                    if (requestListener != null) {
                        requestListener.complete("success".equals(res.optString("status", "error")));
                    }
                } catch (Exception e) {
                    // Any failure closes the dialog and reports false. Unless dialogs are
                    // suppressed, it shows a toast parsed from the reply's JSON text, or from ""
                    // when res is null.
                    Log.exs("Form", e);
                    Tools.cancel(progressDialog);

                    if (requestListener != null) {
                        requestListener.complete(false);
                    }

                    if (!preventDialogs)
                        TopToast.show(RestHelper.prepareErrorFromJson(res == null ? "" : res.toString()), 0, 2500L);
                }
            }
        };
    }

    /**
     * Succeeds when "access_token" exists and is non-empty. A remember_me of "true" or "false"
     * sets STAY_LOGGED, and any other value or none leaves it unchanged. The user is stored
     * without a completion callback, then the back navigation (if requested) and the runnable are
     * queued to the UI thread in that order.
     */
    public void login(JSONObject res, HashMap<String, String> params, Boolean backNavigation, Runnable runnable) {
        boolean success = res.has("access_token") && !res.optString("access_token").isEmpty();
        if (success) {
            String email = params.get("email");
            String pass = params.get("password");
            String remember = params.get("remember_me");

            if ("true".equals(remember)) {
                User.STAY_LOGGED.setValue(true);
            } else if ("false".equals(remember)) {
                User.STAY_LOGGED.setValue(false);
            }

            Tools.getUser().setAll(this, res, email, pass, null);
            if (backNavigation) {
                IM.onUi().execute(() -> NavigationRequest.goBack().go());
            }

            IM.onUi().execute(runnable);
        } else {
            InfoDialog.showInfo(res.optString("message"));
        }
    }

    /**
     * Same success test and remember_me handling as the overload above, but all navigation waits
     * for the setAll completion callback, which also closes the progress dialog.
     */
    public void login(ActionWrapper wrapper, JSONObject res, HashMap<String, String> params, Dialog progressDialog) throws JSONException {
        boolean success = res.has("access_token") && !res.optString("access_token").isEmpty();
        if (success) {
            String email = params.get("email");
            String pass = params.get("password");
            String remember = params.get("remember_me");

            if ("true".equals(remember)) {
                User.STAY_LOGGED.setValue(true);
            } else if ("false".equals(remember)) {
                User.STAY_LOGGED.setValue(false);
            }

            // A weak reference lets the pending callback run without holding the wrapper. If the
            // wrapper is gone or preventNavigation is set, only the dialog is closed.
            WeakReference<ActionWrapper> wrapperWeakReference = new WeakReference<>(wrapper);
            Tools.getUser().setAll(this, res, email, pass, v -> {
                Tools.cancel(progressDialog);
                if (wrapperWeakReference.get() == null || preventNavigation) return;
                ActionWrapper w = wrapperWeakReference.get();
                // For example, a NavigationRequest under SUCCESS_NAV_TAG with no NO_BACK key
                // causes a back navigation followed by that request. Without the key, a plain back
                // navigation is done.
                if (w.getParameter(SUCCESS_NAV_TAG) != null) {
                    Object obj = w.getParameter(SUCCESS_NAV_TAG);
                    if (w.getParameter(SUCCESS_NAV_TAG_NO_BACK) == null)
                        NavigationRequest.goBack().go();

                    // These checks are independent, so an object implementing more than one of
                    // these types triggers each matching branch.
                    if (obj != null && obj instanceof NavigationRequest)
                        ((NavigationRequest) obj).go();
                    if (obj != null && obj instanceof Runnable)
                        ((Runnable) obj).run();
                    if (obj != null && obj instanceof IAction)
                        ((IAction) obj).invoke(w.getView(), w.getModule(), w.getFragment(), null);
                } else {
                    NavigationRequest.goBack().go();
                }
            });
        } else {
            // On failure the dialog is closed and the server's "message" is shown, unless dialogs
            // are suppressed.
            Tools.cancel(progressDialog);
            if (!preventDialogs)
                InfoDialog.showInfo(res.optString("message"));
        }
    }

    public boolean hideInfoDialog(boolean hideInfoDialog) {
        return this.hideInfoDialog = hideInfoDialog;
    }

    /**
     * A status of "success" shows the fixed review-thanks resource and navigates back. Otherwise
     * the server's "message" is shown.
     */
    public void review(ActionWrapper wrapper, JSONObject res, HashMap<String, String> params) {
        if ("success".equals(res.optString("status", "error"))) {
            InfoDialog.showInfo(R.string.form_success_review);
            NavigationRequest.goBack().go();
        } else {
            InfoDialog.showInfo(res.optString("message"));
        }
    }

    /**
     * Shows the server's "message" in both cases and navigates back only when the status is
     * "success".
     */
    public void defaultRequest(ActionWrapper wrapper, JSONObject res) {
        if ("success".equals(res.optString("status", "error"))) {
            InfoDialog.showInfo(res.optString("message"));
            NavigationRequest.goBack().go();
        } else {
            InfoDialog.showInfo(res.optString("message"));
        }
    }

    /**
     * Sets both values together, so attaching a listener also decides whether dialogs and toasts
     * are suppressed.
     */
    public void setRequestListener(IGetAsync<Boolean> requestListener, boolean preventDialogs) {
        this.requestListener = requestListener;
        this.preventDialogs = preventDialogs;
    }
}
