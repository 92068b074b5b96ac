/*
 * Retrofit callback for adding a cart product to the clipboard. Success needs an HTTP success, a
 * body and the body's success flag. Each outcome shows a toast or a dialog, posts a clipboard
 * refresh, and hides the progress bar. The result is also passed to an optional callback for the
 * item.
 */
package com.mivivik.library.Pages.ClipBoard.callbacks;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Events.ProgressEvent;
import com.mivivik.library.Modules.MiviVikProduct.HeartSetupListener;
import com.mivivik.library.Pages.BasketPage.models.CartProduct;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseResponse;
import com.inverce.mod.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddToClipboard implements Callback<BaseResponse> {
    /**
     * Both the callback and the item are optional; the result is passed on only when both are
     * non-null.
     */
    AddToClipboardCallback callback;
    CartProduct item;

    public AddToClipboard(AddToClipboardCallback callback, CartProduct item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            // Shown before the callback runs and before the clipboard refresh is posted.
            TopToast.show(R.string.item_added_to_clipboard, 1, 2500L);
            if (callback != null && item != null) {
                callback.onAddToClipboardResult(true, item);
            }
            Event.Bus.post(HeartSetupListener.class).refreshClipBoard(true, true, -1);
        } else {
            if (response.body() != null) {
                // A body that reports failure shows the server's message; a missing body shows the
                // generic API error.
                TopToast.show(response.body().getMessage(), 0, 2500L);
            } else {
                TopToast.show(R.string.error_api, 0, 2500L);
            }
            if (callback != null && item != null) {
                callback.onAddToClipboardResult(false, item);
            }
            Event.Bus.post(HeartSetupListener.class).refreshClipBoard(false, false, -1);
        }
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // For a cancelled call, no dialog is shown and the callback is not told, but the refresh
        // and the progress bar update below are still posted.
        if (!call.isCanceled()) {
            InfoDialog.create()
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_api)
                    .show();
            if (callback != null && item != null) {
                callback.onAddToClipboardResult(false, item);
            }
        }
        Event.Bus.post(HeartSetupListener.class).refreshClipBoard(false, false, -1);
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    public interface AddToClipboardCallback {
        void onAddToClipboardResult(boolean success, CartProduct item);
    }
}
