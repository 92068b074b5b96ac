/*
 * Adapts an OkHttp callback to an IRestAsyncCompleted<String> listener, delivering either the body
 * text or a ConnectionManagerException on the UI thread through IM.onUi().
 */
package com.mivivik.library.Rest.interfaces;

import com.mivivik.library.Rest.ConnectionManagerException;
import com.inverce.mod.core.IM;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CallToIRestAsyncCompleted implements Callback {
    IRestAsyncCompleted<String> listener;

    public CallToIRestAsyncCompleted(IRestAsyncCompleted<String> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        invokeListenerUI(null, new ConnectionManagerException(e));
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                invokeListenerUI(response.body().string(), null);
            } else {
                invokeListenerUI(null, new ConnectionManagerException.StatusCodeErrorException(response.code()));
            }
        }catch (Exception e) {
            invokeListenerUI(null, new ConnectionManagerException(e));
        } finally {
            try {
                response.body().close();
            }catch (Exception ignore){}
        }
    }

    /**
     * The listener runs on the UI thread, not on OkHttp's callback thread.
     */
    private void invokeListenerUI(final String data, final ConnectionManagerException ex) {
        IM.onUi().execute(() -> listener.requestComplete(data, ex));
    }
}
