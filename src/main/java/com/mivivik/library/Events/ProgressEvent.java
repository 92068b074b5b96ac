/*
 * Event-bus listener that turns a progress indicator on or off, delivered on the UI thread.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface ProgressEvent extends Listener {
	@EventInfo(thread = ThreadPolicy.UiThread)
	void progressBarAction(boolean isOn);

}
