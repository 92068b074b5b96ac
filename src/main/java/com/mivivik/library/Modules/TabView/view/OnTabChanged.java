/*
 * Listener contract reporting a tab change with its position and a programmatic flag.
 */
package com.mivivik.library.Modules.TabView.view;

import com.inverce.mod.events.annotation.Listener;

public interface OnTabChanged extends Listener {
    void onTabChanged(int position, DefaultTab tab, boolean programmatic);
}
