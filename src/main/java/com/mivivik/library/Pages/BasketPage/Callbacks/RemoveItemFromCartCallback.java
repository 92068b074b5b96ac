/*
 * Base reply handler for a remove-from-cart call that returns a CartResponse. Subclasses supply
 * onSuccess, which runs only when a body exists and reports success. Other replies go to onFail,
 * which shows the server's messages or a fallback string, and transport failures show a generic
 * error dialog. The progress bar is hidden on every path.
 */
package com.mivivik.library.Pages.BasketPage.Callbacks;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Events.ProgressEvent;
import com.mivivik.library.Pages.BasketPage.models.CartResponse;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RemoveItemFromCartCallback implements Callback<CartResponse> {

    public abstract void onSuccess(CartResponse response);

    /**
     * For non-2xx replies, Retrofit gives a null body, so these reach onFail with null and show
     * the fallback text.
     */
    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        if (response.body() != null && response.body().isSuccess()) {
            onSuccess(response.body());
        } else {
            onFail(response.body());
        }

        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        InfoDialog.create().setTitle(R.string.error).setMessage(R.string.error_api).show();

        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    /**
     * Public so that subclasses can override it; the message falls back to a resource string when
     * either the body or its messages are null.
     */
    public void onFail(CartResponse body) {
        String message = (body != null && body.getMessages() != null) ? body.getMessages() : IM.resources().getString(R.string.form_server_answer_incorrect);
        InfoDialog.create().setTitle(R.string.error).setMessage(message)
                .show();

        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }
}
