/*
 * Event-bus listener whose one callback receives the new state as a boolean.
 */
package com.mivivik.library.Events.states;

import com.inverce.mod.events.annotation.Listener;

public interface AppInternetStateCheckListener extends Listener {

	void onStateChanged(boolean state);

}
