/*
 * Listener interface for a loading-state query, clipboard refresh and product-config change
 * callbacks.
 */
package com.mivivik.library.Modules.MiviVikProduct;

import com.inverce.mod.events.annotation.Listener;

public interface HeartSetupListener extends Listener{
	Boolean getLoadingState();
	void refreshClipBoard(boolean deleteTitle, boolean deleteContent, int index);
	void productConfigChange(String type);
}
