/*
 * Base holder that keeps a tree row's view for its subclasses.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter.tree;

import android.view.View;

public abstract class TreeHolder {
    public final View view;

    public TreeHolder(View view) {
        this.view = view;
    }
}
