/*
 * Listener interface declaring callbacks for scrolling down and scrolling up.
 */
package com.mivivik.library.Core.page.interactions;

import com.inverce.mod.events.annotation.Listener;

public interface MainScrollInteraction extends Listener
{
    public void onScrolldown();
    public void onScrollup();
}
