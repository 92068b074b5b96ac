/*
 * Listener told that displayed data changed; the EventInfo annotation requests delivery on the UI
 * thread.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface NotifyDataSetChangeListener extends Listener {

	@EventInfo(thread = ThreadPolicy.UiThread)
	void notifyDataSetChange();
}
