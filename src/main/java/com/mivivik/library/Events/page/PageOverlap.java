/*
 * Listener given the page's top and bottom overlap in pixels.
 */
package com.mivivik.library.Events.page;

import com.inverce.mod.events.annotation.Listener;

public interface PageOverlap extends Listener {

	void setTopOverlap(int px);

	void setBottomOverlap(int px);
}
