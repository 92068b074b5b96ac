/*
 * Event-bus listener that toggles the menu or sets it open or closed, with an animation technique,
 * an animate flag and an IGetAsync<Void> callback.
 */
package com.mivivik.library.Events.navigation;

import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Utility.animation.Animation;
import com.inverce.mod.events.annotation.Listener;

public interface MenuListener extends Listener {

	void toggleMenuVisibility();

	void setMenuState(boolean open, Animation.Technique openAnimation, boolean animate, IGetAsync<Void> callback);
}
