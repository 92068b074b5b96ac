/*
 * Listener for low-memory and memory-trim notifications; onTrimMemory receives the trim level.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface MemoryListener extends Listener {

	void onLowMemory();

	void onTrimMemory(int level);
}
