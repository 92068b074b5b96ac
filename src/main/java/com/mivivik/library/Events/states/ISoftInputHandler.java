/*
 * Listener asked to hide the soft keyboard.
 */
package com.mivivik.library.Events.states;

import com.inverce.mod.events.annotation.Listener;

public interface ISoftInputHandler extends Listener {

	void hideSoftInput();
}
