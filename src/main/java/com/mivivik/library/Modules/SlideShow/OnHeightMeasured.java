/*
 * Listener contract that reports a changed measured height as an int.
 */
package com.mivivik.library.Modules.SlideShow;

import com.inverce.mod.events.annotation.Listener;

public interface OnHeightMeasured extends Listener {
    void onMeasuredHeightChange(int newHeight);
}
