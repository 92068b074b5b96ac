/*
 * An action that, when performed, opens a ProductVariantDialog built from the stored variant list
 * and the fragment's weak reference. The reference is passed on unchanged rather than dereferenced
 * here.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.ProductVariantDialog;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductVariant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShowProductVariantDialog extends IAction{
	ArrayList<ProductVariant> elements;
	/**
	 * Held weakly, so this action alone does not keep the fragment alive.
	 */
	WeakReference<BaseModuleFragment> productFragment;

	public ShowProductVariantDialog(ArrayList<ProductVariant> elements, WeakReference<BaseModuleFragment> productFragment) {
		this.elements = elements;
		this.productFragment = productFragment;
	}

	@Override
	protected void performAction(View v, ActionWrapper wrapper) {
		ProductVariantDialog.newInstance(elements,productFragment)
				.show();
	}
}
