/*
 * Action that opens the product-availability page, but only when constructed as allowed and an
 * element is present; otherwise it shows a product-not-available dialog.
 */
package com.mivivik.library.Modules.MiviVikProduct.actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.R;

public class FindInShopAction extends IAction {
    boolean isAllowed = false;

	/**
	 * The flag is fixed at construction and overrides the false initializer.
	 */
	public FindInShopAction(boolean wasProductInitiated) {
		this.isAllowed = wasProductInitiated;
	}

    @Override
    protected void performAction(View v, ActionWrapper wrapper) {
        // Either missing condition, a null element or isAllowed false, falls through to the same
        // dialog with a single OK button and no listener.
        if (wrapper.getElement() != null && isAllowed) {
	        NavigationRequest.toPage(SpecialPage.ProductAvailability)
			        .setCaller(wrapper.getElement())
			        .go();
        } else {
        	InfoDialog.create()
					.setMessage(R.string.product_not_available)
					.setPositive(R.string.ok, null)
					.show();
        }
    }
}
