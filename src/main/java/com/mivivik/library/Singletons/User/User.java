/*
 * Holds the signed-in user's session in memory (access, refresh and portal tokens, their expiry
 * times, nick, login method and visibility state) and keeps the credentials in preferences so they
 * survive restarts. The single instance is created on the first getInstance call. setAll is the
 * one place a successful login response is stored. reLoginUser (asynchronous, with a progress
 * dialog) and reLoginUserSync (blocking) both post a login with the stored credentials and pass a
 * successful reply to setAll. Visibility changes and each new login are posted on the event bus.
 */
package com.mivivik.library.Singletons.User;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Base64;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Actions.UserLogin;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.DataSources.sources.Base64Preference;
import com.mivivik.library.DataSources.sources.Preference;
import com.mivivik.library.Events.UserLoginListener;
import com.mivivik.library.Events.states.UserListener;
import com.mivivik.library.R;
import com.mivivik.library.Rest.CartHelper;
import com.mivivik.library.Rest.ConnectionManagerException;
import com.mivivik.library.Rest.apis.ApiMain;
import com.mivivik.library.Rest.interfaces.CallToIRestJsonAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import io.reactivex.disposables.CompositeDisposable;

import java.util.UUID;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton zawierający informacje o zalogowanym użytkowniku
 */
public class User {

    /**
     * Defaults to false; shouldAutoLogin needs it true before auto-login is considered.
     */
    public static final Preference<Boolean> STAY_LOGGED = new Preference<>(Boolean.class, "app.lib.stay_logged", "ek", false);
    /**
     * Current credentials, null by default; isLoggedIn, the re-login calls and clearAll all work
     * on these two.
     */
    public static final Preference<String> USER_LOGIN = new Base64Preference("app.lib.login", "ek", null);
    public static final Preference<String> USER_PASSWORD = new Base64Preference("app.lib.password", "ek", null);
    /**
     * Empty by default; getGuestToken fills it on first use.
     */
    public static final Preference<String> GUEST_TOKEN = new Base64Preference("app.lib.guesttoken", "ek", "");

    /**
     * Unlike its neighbours, this is a plain Preference whose key is passed through Util.toBase64;
     * it falls back to "User".
     */
    public static final Preference<String> USER_NICK = new Preference<>(String.class, Util.toBase64("app.lib.usernick"), "ek", "User");

    /**
     * These saved copies are blanked only by forgetUser, so clearAll leaves them in place.
     */
    public static final Preference<String> SAVED_LOGIN = new Base64Preference("app.lib.savelogin", "ek", "");
    public static final Preference<String> SAVED_PASSWORD = new Base64Preference("app.lib.savepass", "ek", "");

    private String userToken;
    private String refreshToken;
    private String portalUserToken;
    private String loginMethod;
    private String userNick;
    /**
     * Expiry instants in epoch milliseconds, set by setAll from the response's expires_in.
     */
    private long userTokenExpirationDate;
    private long refreshTokenExpirationDate;

    private static User instance;

    /**
     * Starts as NOT_LOGGED and changes only through setVisibility.
     */
    private ModuleVisibility visibility = ModuleVisibility.NOT_LOGGED;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * Returns null instead of a stale token whenever isLoggedIn is false.
     */
    public static String fetchUserTokenIfCould() {
        return getInstance().isLoggedIn() ? getInstance().getUserToken() : null;
    }
    
    public String getUserToken() {
        Log.d("TOKEN", "user token requested");
        return userToken;
    }

    private static final String GUEST_TOKEN_START = "8zVXRTBWiBGyowXic5ansg8g9XWNY3d2";

    /**
     * Joins the pair with a colon and Base64-encodes it without line breaks, e.g. "a" and "b" give
     * "Basic " followed by the encoding of "a:b".
     */
    public static String obtainBasicAuthToken(String userBasicAuth, String pwdBasicAuth){
        return String.format("Basic %s", Base64.encodeToString((userBasicAuth + ":" + pwdBasicAuth).getBytes(), Base64.NO_WRAP));
    }

    /**
     * The first call generates and stores a token, and later calls return that stored value until
     * the preference is emptied.
     */
    public String getGuestToken() {
        Preference<String> p = GUEST_TOKEN;
        String guestTokenPref = p.getValue();
        if(Util.nullOrEmpty(guestTokenPref)){
            guestTokenPref = generateGuestToken();
            p.setValue(guestTokenPref);
        }

        return guestTokenPref;
    }

    private String generateGuestToken() {
        // Each part is a random UUID with its dashes removed (32 hex characters), so the result is
        // the fixed prefix followed by 96 random hex characters.
        return String.format("%s%s%s%s", GUEST_TOKEN_START, generatePart(), generatePart(), generatePart());
    }

    private String generatePart() {
        String uuid = UUID.randomUUID().toString();
        return uuid.replace("-", "");
    }

    public String getUserNick() {
        return userNick;
    }

    public boolean isLoggedIn() {
        // After a process restart userToken is null, so this returns false even when credentials
        // are still stored.
        return userToken != null && getLogin() != null && ! Util.nullOrEmpty(getPsw());
    }

    private boolean shouldRefreshUserToken() {
        // Missing or expired token counts as needing a refresh, but only when a stored password
        // makes a re-login possible.
        return (userToken == null || userTokenExpirationDate - System.currentTimeMillis() < 0) && !Util.nullOrEmpty(getPsw());
    }

    public boolean isRefreshTokenExpired() {
        // With no stored password this returns false even when no refresh token exists.
        return (refreshToken == null || refreshTokenExpirationDate - System.currentTimeMillis() < 0) && !Util.nullOrEmpty(getPsw());
    }

    public boolean shouldRefreshToken() {
        return shouldRefreshUserToken();
    }

    public String getRefreshToken() {
        if (isRefreshTokenExpired()) {
            return null;
        }
        
        return refreshToken;
    }

    public String getPortalUserToken() {
        return portalUserToken;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    /**
     * Clears only the saved copies; the current session and the USER_LOGIN and USER_PASSWORD
     * values stay.
     */
    public void forgetUser() {
        Log.e("Forgetuser", "Forgetuser");
        SAVED_LOGIN.setValue("");
        SAVED_PASSWORD.setValue("");
    }

    public void clearAll() {
        Log.e("Forgetuser", "CLEARALL");
        userNick = null;
        userToken = null;
        refreshToken = null;
        portalUserToken = null;
        // Setting -1 makes the token already expired for any later expiry check.
        userTokenExpirationDate = -1;

        USER_LOGIN.setValue(null);
        USER_PASSWORD.setValue(null);
        USER_NICK.setValue(null);

        setVisibility(ModuleVisibility.NOT_LOGGED);
        Tools.getReporter().reportPushConsentLogin();
    }

    public boolean setAll(ActionSendRequest action, JSONObject data, String login, String password, IGetAsync<Void> getAsync) {
        boolean error = false;

        // A null login or password is stored as an empty string, and an empty password keeps
        // isLoggedIn false.
        String newLogin = login != null ? login : "";
        String newPassword = password != null ? password : "";

        // With no action, the method is recorded as "POST".
        loginMethod = action != null ? action.getMethod() : "POST";

        USER_LOGIN.setValue(newLogin);
        USER_PASSWORD.setValue(newPassword);

        SAVED_LOGIN.setValue(newLogin);
        SAVED_PASSWORD.setValue(newPassword);

        // optString yields an empty string for a missing key, so userToken becomes non-null even
        // if the response carries no token.
        userToken = data.optString("access_token");
        refreshToken = data.optString("refresh_token");
        portalUserToken = data.optString("portal_user_token");

        long expiresIn = data.optLong("expires_in");
        long currentTime = System.currentTimeMillis();
        // expires_in is taken as seconds, e.g. 3600 at time T gives a user-token expiry of T +
        // 3,600,000 ms and a refresh expiry of twice that, T + 7,200,000 ms. A missing value gives
        // 0, so the token counts as expired right away.
        userTokenExpirationDate = currentTime + 1000 * expiresIn;
        refreshTokenExpirationDate = currentTime + 2000 * expiresIn;

        userNick = data.optString("nick");
        USER_NICK.setValue(this.userNick);
        Log.w("New user token received");

        setVisibility(ModuleVisibility.LOGGED);
        Tools.getReporter().reportPushConsentLogin();
        CartHelper.refreshProductCount(new CompositeDisposable());

        // The callback runs before the login event is posted; reLoginUser uses it to close its
        // dialog once the state is stored.
        if (getAsync != null)
            getAsync.complete(null);

        Event.Bus.post(UserLoginListener.class).onUserLogin();

        return error;
    }

    public String getLogin() {
        return USER_LOGIN.getValue();
    }

    public String getPsw() {
        return USER_PASSWORD.getValue();
    }

    ProgressDialog loginProgress = null;

    /**
     * Passing true only logs, while passing false cancels the loginProgress dialog, if there is
     * one, and drops it.
     */
    public synchronized void setPerformingLogin(boolean performingLogin) {
        Log.e("Performing login: " + performingLogin);
        if (loginProgress != null && !performingLogin) {
            Tools.cancel(loginProgress);
            loginProgress = null;
        }
    }

    public void reLoginUser() {
        // Does nothing unless the token needs refreshing and an activity is resumed.
        if (shouldRefreshToken() && Tools.isActivityResumed()) {
            try {
                // Indeterminate and not cancellable by the user.
                Dialog progressDialog = ProgressDialog.show(IM.context(), null, Tools.Res.string(R.string.form_wait_login), true, false);

                FirebasePerfOkHttpClient.enqueue(
                     UserLogin.login(ApiMain.loginRequestAction().getUrl(), getLogin(), getPsw()),
                     new CallToIRestJsonAsyncCompleted(
                             new IRestAsyncCompleted<JSONObject>() {
                                 @Override
                                 public void requestComplete(JSONObject data, ConnectionManagerException exception) {

                                     // A reply with a non-empty "data" array gets a "status" of
                                     // "success" added before the Json.isSuccess check.
                                     if (Json.optArray(data, "data").length() > 0) {
                                         try {
                                             data.put("status", "success");
                                         } catch (JSONException ignore) {
                                         }
                                     }

                                     if (Json.isSuccess(data)) {
                                         Tools.getUser().setAll(ApiMain.loginRequestAction(), data, User.getInstance().getLogin(), User.getInstance().getPsw(), result -> Tools.cancel(progressDialog));
                                     } else {
                                         Tools.cancel(progressDialog);
                                     }
                                 }
                             }
                     )
                );
            } catch (Exception e) {
                // Failures showing the dialog or queuing the request are only logged, and no retry
                // follows.
                Log.ex("displaying progress failed", e);
            }
        }
    }

    /**
     * Blocks the calling thread on the network call and returns true only when setAll ran. A
     * network error or a body that is not JSON is logged and returns false.
     */
    public boolean reLoginUserSync() {
        try {
            Response response = FirebasePerfOkHttpClient.execute(UserLogin.login(ApiMain.loginRequestAction().getUrl(), getInstance().getLogin(), getInstance().getPsw()));
            JSONObject json =  new JSONObject(response.body().string());

            boolean success = false;
            if (Json.optArray(json, "data").length() > 0) {
                try {
                    json.put("status", "success");
                } catch (JSONException ignore) {
                }
            }

            if (Json.isSuccess(json)) {
                Tools.getUser().setAll(ApiMain.loginRequestAction(), json, getInstance().getLogin(), getInstance().getPsw(), null);
                success = true;
            }
            return success;
        } catch (Exception e) {
            Log.ex("displaying progress failed", e);
            return false;
        }
    }

    private void setVisibility(ModuleVisibility visibility) {
        // Posts when the state changes, and also on every LOGGED call, so listeners hear each new
        // login even if the user was already logged in (old and new are then both LOGGED).
        if (this.visibility != visibility || visibility == ModuleVisibility.LOGGED) {
            ModuleVisibility old = this.visibility;
            this.visibility = visibility;
            Event.Bus.post(UserListener.class).userStateChanged(this, old, this.visibility);
        }
    }

    public static ModuleVisibility getVisibility() {
        return User.getInstance().visibility;
    }

    public static boolean shouldAutoLogin() {
        // setAll stores an empty string for a null login, so after any login this part holds until
        // clearAll sets the login back to null.
        return getInstance().getLogin() != null && STAY_LOGGED.getValue();
    }

}
