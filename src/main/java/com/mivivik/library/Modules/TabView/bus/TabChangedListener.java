/*
 * Bus contract that announces the newly chosen tab; the annotation asks the event library to
 * deliver calls on the UI thread, so receivers can update views directly.
 */
package com.mivivik.library.Modules.TabView.bus;

import com.mivivik.library.Modules.TabView.model.TabElement;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface TabChangedListener extends Listener {
    @EventInfo(thread = ThreadPolicy.UiThread)
    void onTabChanged(TabElement actTab);
}
