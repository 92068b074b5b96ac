/*
 * Listener asked to toggle the drawer menu or to show or hide it.
 */
package com.mivivik.library.Events.navigation;

import com.inverce.mod.events.annotation.Listener;

public interface DrawerMenuListener extends Listener {

	void toggleDrawerMenu();

	void showDrawerMenu(boolean show);
}
