/*
 * Click action for a tab. It checks three things: the wrapped module is a TabViewModule, the
 * current page is a TabbedPageFragment, and the clicked element is a TabElement. When all three
 * hold, it posts that element as the new tab on the TabChangedListener bus; otherwise it logs an
 * error and stops.
 */
package com.mivivik.library.Modules.TabView.actions;

import android.util.Log;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.controllers.TabbedPageFragment;
import com.mivivik.library.Modules.TabView.TabViewModule;
import com.mivivik.library.Modules.TabView.bus.TabChangedListener;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.inverce.mod.events.Event;

public class NavigateToTab extends IAction {

    @Override
    protected void performAction(View v, ActionWrapper w) {
        if(!(w.getModule() instanceof TabViewModule)
                || !(Page.page() instanceof TabbedPageFragment)
                || !(w.getElement() instanceof TabElement)) {
            Log.e(NavigateToTab.class.getSimpleName(), "preconditions not met");
            return;
        }

        TabElement element = (TabElement) w.getElement();
        Event.Bus.post(TabChangedListener.class).onTabChanged(element);
    }
}
