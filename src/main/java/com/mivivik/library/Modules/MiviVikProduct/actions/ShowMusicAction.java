/*
 * Action that opens a MusicDialog for a DetailedProductElement.
 */
package com.mivivik.library.Modules.MiviVikProduct.actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.music.MusicDialog;
import com.mivivik.library.Modules.MiviVikProduct.model.DetailedProductElement;

public class ShowMusicAction extends IAction {

	@Override
	protected void performAction(View v, ActionWrapper wrapper) {
		// A null or other element fails instanceof and the tap does nothing, with no fallback
		// dialog.
		if(wrapper.getElement() instanceof DetailedProductElement) {
			MusicDialog.newInstance((DetailedProductElement) wrapper.getElement()).show();
		}
	}
}
