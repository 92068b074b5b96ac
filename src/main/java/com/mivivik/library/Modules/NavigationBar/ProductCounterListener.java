/*
 * Event-bus contract for cart count updates. All four of its callbacks are annotated to run on the
 * UI thread, so implementers can touch views directly.
 */
package com.mivivik.library.Modules.NavigationBar;

import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface ProductCounterListener extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void countChanged(int newCount, int oldCount);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void refreshCount();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void syncCount();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void addToCartAnimate();
}
