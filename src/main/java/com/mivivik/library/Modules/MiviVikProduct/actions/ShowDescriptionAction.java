/*
 * Action that shows the product description in a DescriptionDialog, falling back to info dialogs
 * when the element is not a ProductResponse or has no description.
 */
package com.mivivik.library.Modules.MiviVikProduct.actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.DescriptionDialog;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

public class ShowDescriptionAction extends IAction {
	@Override
	protected void performAction(View v, ActionWrapper wrapper) {
		// A null element also fails the instanceof test, so both cases end in the "wasn't
		// initialized" message.
		if (wrapper.getElement() != null && wrapper.getElement() instanceof ProductResponse) {
			ProductResponse element = (ProductResponse) wrapper.getElement();
			// A null or empty description gives the empty-description dialog with a lone OK button
			// instead of an empty DescriptionDialog.
			if (Util.nullOrEmpty(element.getDescription())) {
				InfoDialog.create()
						.setMessage(R.string.product_empty_description)
						.setPositive(R.string.ok, null)
						.show();
			} else {
				DescriptionDialog.newInstance(element).show();
			}
		} else {
			InfoDialog.show(R.string.action_wasnt_initialized_successfully);
		}
	}
}
