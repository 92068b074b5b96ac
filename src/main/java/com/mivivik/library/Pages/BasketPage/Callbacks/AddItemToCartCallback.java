/*
 * Handles the server reply to an add-to-cart request whose body is empty. On success it raises the
 * locally stored cart count by the added quantity, asks ProductCounterListener listeners to
 * refresh and animate, shows a toast and reports the add. On a server error it shows the error
 * text in a dialog. Both reply paths end by hiding the progress bar, and the optional
 * AddItemCallback hears the outcome through setCallback.
 */
package com.mivivik.library.Pages.BasketPage.Callbacks;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Events.ProgressEvent;
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface;
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestHelper;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddItemToCartCallback implements Callback<Void> {

    /**
     * The number of units added; it is used both to raise the stored cart count and in both
     * reports.
     */
    int quantity;
    private final IProductInterface element;
    AddItemCallback callback;
    /**
     * Used only by reportProductAddToBasket; only the first constructor sets them, so they stay
     * null with the second.
     */
    String variant, mark;
    boolean showCustomError = false;

    public interface AddItemCallback {
        void onSuccessfulAdded();

        void onFail();
    }

    /**
     * No listener is given here, so callback stays null and setCallback does nothing.
     */
    public AddItemToCartCallback(IProductInterface element, int quantity, String variant, String mark) {
        this.quantity = quantity;
        this.element = element;
        this.variant = variant;
        this.mark = mark;
    }

    /**
     * With this constructor, variant and mark are never set, so they reach the report as null.
     */
    public AddItemToCartCallback(IProductInterface element, int quantity, boolean showCustomError, AddItemCallback callback) {
        this.quantity = quantity;
        this.element = element;
        this.callback = callback;
        this.showCustomError = showCustomError;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            // The response body is Void, so the new total is worked out locally: a stored 3 plus a
            // quantity of 2 gives 5.
            SharedUtils.setCartProductsQuantity(SharedUtils.getCartProductsQuantity() + quantity);
            Event.Bus.post(ProductCounterListener.class).refreshCount();
            Event.Bus.post(ProductCounterListener.class).addToCartAnimate();
            TopToast.show(R.string.product_added_to_cart, 1, 2500L);
            Tools.getReporter().reportProductAdd(element, quantity, -1);
            Tools.getReporter().reportProductAddToBasket(element, quantity, -1, true, variant, mark);
            setCallback(true);
        } else {
            // RestHelper turns the raw error body into the text shown in the dialog.
            String text = RestHelper.prepareErrorToShow(response.errorBody());
            InfoDialog.create().setTitle(R.string.infomation).setMessage(text).show();
            setCallback(false);
        }
        Event.Bus.post(ProductCounterListener.class).refreshCount();

        // This runs after either branch, so the progress bar is hidden whether the server accepted
        // the add or not.
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    /**
     * Called on transport or conversion failure with no server reply; the user sees a generic API
     * error and the listener hears onFail.
     */
    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        InfoDialog.create().setTitle(R.string.error).setMessage(R.string.error_api).show();
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
        setCallback(false);
    }

    /**
     * Routes the outcome to the listener, or does nothing when none was supplied.
     */
    private void setCallback(boolean isSucces) {
        if (callback != null) {
            if (isSucces) callback.onSuccessfulAdded();
            else callback.onFail();
        }
    }
}
