/*
 * Both startScroll overloads forward to the base scroller with the duration fixed at construction.
 */
package com.mivivik.library.Modules.SlideShow;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that runs every scroll for the same duration, whatever duration the pager asks for.
 */
public class FixedSpeedScroller extends Scroller {
    private final int duration;

    public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
        super(context, interpolator);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is ignored: a pager asking for 250 ms still gets this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use the base Scroller's default
        // duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
