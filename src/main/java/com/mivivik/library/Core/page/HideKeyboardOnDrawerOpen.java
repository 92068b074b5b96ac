/*
 * A drawer listener that hides the soft keyboard when a drawer finishes opening, keeping a
 * reference to its page.
 */
package com.mivivik.library.Core.page;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mivivik.library.Utility.UI;

class HideKeyboardOnDrawerOpen extends DrawerLayout.SimpleDrawerListener {
    final BasePageFragment owner;

    HideKeyboardOnDrawerOpen(final BasePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        UI.hideSoftInput(drawerView);
    }
}
