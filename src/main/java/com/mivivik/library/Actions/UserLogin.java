package com.mivivik.library.Actions;

import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.WebParams;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Account requests against the URLs the CMS gives (the form module's action or /configuration
 * login_url). All are form POSTs through the auth client; login answers with access_token,
 * refresh_token, portal_user_token, expires_in and nick, or a message on failure.
 */
public class UserLogin {
    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");

    /** The call is returned unstarted, for the caller to execute or enqueue. */
    public static Call login(String url, String email, String password) {
        return post(url, WebParams.create("grant_type", "password").param("email", email).param("password", password));
    }

    public static Call login(String url, String email, String password, Callback callback) {
        return enqueue(login(url, email, password), callback);
    }

    /** Sends all the fields of the register form. */
    public static Call register(String url, WebParams params, Callback callback) {
        return enqueue(post(url, params), callback);
    }

    public static Call remindPassword(String url, String email, Callback callback) {
        return enqueue(post(url, WebParams.create("email", email)), callback);
    }

    private static Call post(String url, WebParams params) {
        RequestBody body = RequestBody.create(params.toEncodedUrlParams(), FORM);
        return RestEx2.getAuthClient().newCall(new Request.Builder().url(RestEx2.makeUrl(url)).post(body).build());
    }

    private static Call enqueue(Call call, Callback callback) {
        call.enqueue(callback);
        return call;
    }
}
