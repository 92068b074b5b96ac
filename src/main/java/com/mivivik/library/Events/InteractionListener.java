/*
 * Event-bus listener for actions raised by a page: going to the main page, requesting navigation,
 * running a deep link and refreshing the schema. Only the two navigation callbacks ask for
 * delivery on the UI thread.
 */
package com.mivivik.library.Events;

import com.mivivik.library.Core.page.NavigationRequest;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

// listen for actions comming from page
public interface InteractionListener extends Listener {
	@EventInfo(thread= ThreadPolicy.UiThread)
	void toMainPage();
	@EventInfo(thread= ThreadPolicy.UiThread)
	void requestNavigation(NavigationRequest request);

	void tryRunDeepLink(String link);
	void refreshSchema();
}
