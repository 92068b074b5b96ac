/*
 * Callback for a clicked item, with a flag that tells a long press from a short one.
 */
package com.mivivik.library.Pages.SearchPage;

public interface OnItemListener {
    void onItemClick(Object item, boolean longPress);
}
