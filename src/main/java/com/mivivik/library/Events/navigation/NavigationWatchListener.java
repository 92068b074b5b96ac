package com.mivivik.library.Events.navigation;

import com.inverce.mod.events.annotation.Listener;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.view.BaseViewFragment;

/**
 * Any listener may cancel the token to stop the back press or the navigation.
 */
public interface NavigationWatchListener extends Listener {

	void onBackPressed(CancellationToken token);

	void requestNavigation(CancellationToken token, BaseViewFragment requester);
}
