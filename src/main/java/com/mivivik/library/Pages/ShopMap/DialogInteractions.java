/*
 * Event-bus listener contract that MarkerDialog notifies through dismissDialog when it is
 * destroyed.
 */
package com.mivivik.library.Pages.ShopMap;

import com.inverce.mod.events.annotation.Listener;

public interface DialogInteractions extends Listener {
    void dismissDialog();
}
