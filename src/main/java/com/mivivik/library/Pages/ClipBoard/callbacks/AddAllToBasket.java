/*
 * Retrofit callback for a request that returns a CartResponse. When the body reports success, it
 * saves the new cart product count, tells counter listeners to refresh, shows the message and
 * passes the body to the abstract onResponse. Otherwise the subclass's onError is called, with the
 * body or with null, and an error toast is shown. The progress bar is switched off on every
 * outcome.
 */
package com.mivivik.library.Pages.ClipBoard.callbacks;

import com.mivivik.library.Events.ProgressEvent;
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener;
import com.mivivik.library.Pages.BasketPage.models.CartResponse;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseCallback;
import com.mivivik.library.Utility.SharedUtils;
import com.inverce.mod.events.Event;

import retrofit2.Call;
import retrofit2.Response;

public abstract class AddAllToBasket extends BaseCallback<CartResponse> {
    public AddAllToBasket() {
    }

    public abstract void onError(CartResponse cartResponse);

    @Override
    public abstract void onResponse(CartResponse cartResponse);

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isSuccess()) {
                // The count is saved before listeners are told to refresh, so they read the new
                // quantity.
                SharedUtils.setCartProductsQuantity(response.body().getProductCount());
                Event.Bus.post(ProductCounterListener.class).refreshCount();
                TopToast.show(response.body().getMessage(), 1, 2500L);
                this.onResponse(response.body());
            } else {
                // Here onError runs before the toast, while on success the toast comes before
                // onResponse.
                this.onError(response.body());
                TopToast.show(response.body().getErrorsToString(), 0, 2500L);
            }
        } else {
            // Reached on an HTTP error or an empty body, so the body passed here may be null.
            this.onError(response.body());
            TopToast.show(R.string.error_api, 0, 2500L);
        }

        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        TopToast.show(R.string.error_api, 0, 2500L);
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
        // A network failure always reaches onError with null.
        this.onError(null);
    }
}
