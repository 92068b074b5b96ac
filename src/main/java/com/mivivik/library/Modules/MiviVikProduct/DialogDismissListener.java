/*
 * Listener for a dialog-dismiss event whose callback is marked with the events library's UiThread
 * policy.
 */
package com.mivivik.library.Modules.MiviVikProduct;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface DialogDismissListener extends Listener {

	@EventInfo(thread = ThreadPolicy.UiThread)
	void onDialogDismiss();
}
