/*
 * Retrofit callback for adding an item to, or removing it from, a clipboard list. A successful
 * response shows the matching confirmation toast and runs onSuccess. An error response shows the
 * server's error text. Both cases end in fireAfterResponse, which hides the progress bar.
 */
package com.mivivik.library.Modules.MiviVikProduct.callbacks;

import com.mivivik.library.Events.ProgressEvent;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestHelper;
import com.inverce.mod.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClipboardCallback implements Callback<Void> {

    private boolean isAdding;

    protected ClipboardCallback(boolean isAdding) {

        this.isAdding = isAdding;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            TopToast.show((isAdding) ? R.string.item_added_to_clipboard : R.string.item_deleted_from_clipboard, 1, 2500L);
            onSuccess();
        } else {
            TopToast.show(RestHelper.prepareErrorToShow(response.errorBody()), 0, 2500L);
        }
        fireAfterResponse();
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // A network failure skips onSuccess and fireAfterResponse and hides the progress bar
        // directly, so an override of fireAfterResponse runs only when a response was received.
        TopToast.show(R.string.error_api, 0, 2500L);
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    public void onSuccess() {

    }

    public void fireAfterResponse() {
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }
}
