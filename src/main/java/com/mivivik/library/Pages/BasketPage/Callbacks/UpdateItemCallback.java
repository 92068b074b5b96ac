/*
 * Applies the reply to a cart quantity change made from BasketCountEditDialog. On success it
 * writes the new count into the quantity field, closes the dialog, sets the stored cart count to
 * the server's product count, notifies basket and navigation-bar listeners, and reports the
 * change. Otherwise the dialog closes and a toast shows the server message or a generic error. The
 * dialog and TextView are held through weak references, so a pending call does not keep them in
 * memory after the screen goes away.
 */
package com.mivivik.library.Pages.BasketPage.Callbacks;

import android.widget.TextView;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface;
import com.mivivik.library.Modules.NavigationBar.ProductCounterListener;
import com.mivivik.library.Pages.BasketPage.RefreshBasket;
import com.mivivik.library.Pages.BasketPage.dialog.BasketCountEditDialog;
import com.mivivik.library.Pages.BasketPage.models.CartResponse;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateItemCallback implements Callback<CartResponse> {
    private int count;
    private IProductInterface element;
    private String brand;
    /**
     * If the dialog has been collected, get returns null and dismissDialog does nothing.
     */
    private WeakReference<BasketCountEditDialog> dialog;
    private WeakReference<TextView> quantity;
    private String variant;

    /**
     * Each view is wrapped in its own WeakReference; the count given here is what the success path
     * displays and reports.
     */
    public UpdateItemCallback(BasketCountEditDialog dialog, IProductInterface element, TextView quantity, int count) {
        this.count = count;
        this.element = element;
        this.dialog = new WeakReference<BasketCountEditDialog>(dialog);
        this.quantity = new WeakReference<TextView>(quantity);
        this.variant = variant;
    }


    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        if (response.isSuccessful()
                && response.body() != null
                && response.body().isSuccess()) {
            // A count above 1 is shown as confirmed, and the reports below carry it.
            if (count > 1) {
                // Both the reference and its target are checked, since the view may already be
                // gone when the reply arrives.
                if (quantity != null && quantity.get() != null) {
                    quantity.get().setText(String.valueOf(count));
                    UI.hideSoftInput(quantity.get());
                }
            }
            dismissDialog();
            // Unlike the add callback, the total comes from the server: if the reply says 7, the
            // stored count becomes 7, whatever it was before.
            SharedUtils.setCartProductsQuantity(response.body().getProductCount());
            Event.Bus.post(RefreshBasket.class).refreshCount();
            Event.Bus.post(ProductCounterListener.class).refreshCount();
            Event.Bus.post(ProductCounterListener.class).addToCartAnimate();
            Tools.getReporter().reportProductAdd(element, count, -1);
            Tools.getReporter().reportProductAddToBasket(element, count, -1, true, variant, "");
        } else {
            // The dialog closes on failure too, so the user is returned to the basket.
            dismissDialog();
            if (response.body() != null) {
                // A body that exists but is not successful carries the server's message; a missing
                // body falls back to the generic API error text.
                TopToast.show(response.body().getMessage(), 0, 5000L);
            } else {
                TopToast.show(R.string.error_api, 0, 5000L);
            }
        }
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        dismissDialog();
        InfoDialog.create().setTitle(R.string.error).setMessage(R.string.error_api)
                .show();
    }

    /**
     * Public and can be called repeatedly; it does nothing once the dialog reference is cleared or
     * collected.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.get() != null)
            dialog.get().dismiss();
    }
}
