/*
 * Listener told that the user's state changed, given the user and the module visibility before and
 * after the change; its EventInfo annotation requests delivery on the UI thread.
 */
package com.mivivik.library.Events.states;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Singletons.User.User;

public interface UserListener extends Listener {

	@EventInfo(thread = ThreadPolicy.UiThread)
	void userStateChanged(User user, ModuleVisibility prevState, ModuleVisibility newState);
}
