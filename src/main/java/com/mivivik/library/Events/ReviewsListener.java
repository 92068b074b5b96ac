/*
 * Event-bus listener with a success callback and a failure callback that carries a message, both
 * delivered on the UI thread.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface ReviewsListener extends Listener {
	@EventInfo(thread = ThreadPolicy.UiThread)
	void onSuccess();

	@EventInfo(thread = ThreadPolicy.UiThread)
	void onFailed(String message);
}
