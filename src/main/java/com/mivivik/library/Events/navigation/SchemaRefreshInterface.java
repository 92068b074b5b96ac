/*
 * Event-bus listener with a single parameterless callback, onFiveTimesRefreshClicked.
 */
package com.mivivik.library.Events.navigation;

import com.inverce.mod.events.annotation.Listener;

public interface SchemaRefreshInterface extends Listener {
	void onFiveTimesRefreshClicked();
}
