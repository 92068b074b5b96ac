/*
 * Adapts an OkHttp callback to an IRestAsyncCompleted<JSONObject> listener. A successful body is
 * converted with Json.asJsonObjectForce and passed on, and failures become a
 * ConnectionManagerException. Each outcome is delivered on the UI thread via IM.onUi().
 */
package com.mivivik.library.Rest.interfaces;

import com.mivivik.library.Rest.ConnectionManagerException;
import com.mivivik.library.Utility.Json;
import com.inverce.mod.core.IM;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CallToIRestJsonAsyncCompleted implements Callback{
    private IRestAsyncCompleted<JSONObject> listener;
    /**
     * When true, an error response's body is also parsed and passed along with the status-code
     * exception.
     */
    private boolean returnDataIfUnsuccessful;

    public CallToIRestJsonAsyncCompleted(IRestAsyncCompleted<JSONObject> listener,
                                         boolean returnDataIfUnsuccessful) {
        this.listener = listener;
        this.returnDataIfUnsuccessful = returnDataIfUnsuccessful;
    }

    /**
     * Defaults to not returning data for error responses.
     */
    public CallToIRestJsonAsyncCompleted(IRestAsyncCompleted<JSONObject> listener) {
        this.listener = listener;
        this.returnDataIfUnsuccessful = false;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        invokeListenerUI(null, new ConnectionManagerException(e));
    }

    @Override
    public void onResponse(Call call, final Response response) {
        try {
            if (response.isSuccessful()) {
                JSONObject json = Json.asJsonObjectForce(response.body().string());
                invokeListenerUI(json, null);
            } else {
                ResponseBody body = response.body();
                JSONObject data = null;
                // For a non-2xx reply with the flag set, the listener gets both the parsed error
                // body and a StatusCodeErrorException; otherwise the data is null.
                if (returnDataIfUnsuccessful && body != null) {
                    data = Json.asJsonObjectForce(body.string());
                }
                invokeListenerUI(data, new ConnectionManagerException.StatusCodeErrorException(response.code()));
            }
        } catch (Exception e) {
            // Any exception while reading or parsing replaces the result with a wrapped error and
            // null data.
            invokeListenerUI(null, new ConnectionManagerException(e));
        } finally {
            try {
                response.body().close();
            } catch (Exception ignore) {
            }
        }
    }

    protected void invokeListenerUI(final JSONObject data, final ConnectionManagerException ex) {
        IM.onUi().execute(() -> listener.requestComplete(data, ex));
    }
}
