/*
 * Listener asked to set the search text and, if flagged, search at once.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface SearchInterface extends Listener {

	void changeSearchText(String query, boolean searchAutomatically);
}
