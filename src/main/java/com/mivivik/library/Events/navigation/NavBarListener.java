/*
 * Event-bus listener for requesting the menu open or closed and for showing or hiding the back
 * button.
 */
package com.mivivik.library.Events.navigation;

import com.inverce.mod.events.annotation.Listener;

public interface NavBarListener extends Listener {

	void requestMenuState(boolean open);

	void showBackActionButton(boolean show);
}
