/*
 * Extends the cover-flow view so that a drag decides, once it crosses a small margin, whether the
 * carousel or its parent keeps the gesture. Down resets the tracked distance, and each move adds
 * the finger's delta until the margin is passed. Up lets the parent intercept again. Every event
 * is still passed on to the base view.
 */
package com.mivivik.library.Modules.Carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mivivik.library.Modules.Carousel.coverflow.CoverFlowView;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;

public class CoverFlowPlus extends CoverFlowView {
    public CoverFlowPlus(Context context, AttributeSet attrs, int defStyle, int cacheCapacity) {
        super(context, attrs, defStyle, cacheCapacity);
    }

    public CoverFlowPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverFlowPlus(Context context) {
        super(context);
    }

    public CoverFlowPlus(Context context, int cacheCapacity) {
        super(context, cacheCapacity);
    }

    public CoverFlowPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Drag distance in pixels that must be passed before the direction is chosen.
     */
    int snapMargin = Screen.dpToPx(8);
    /**
     * Set once the direction is chosen for the current gesture. Later moves no longer change the
     * parent's permission.
     */
    boolean snapPerformed;
    int scrollX, scrollY;

    float mx, my;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts from zero, so distance from an earlier drag never carries
                // over.
                scrollX = scrollY = 0;
                snapPerformed = false;
                mx = event.getX();
                my = event.getY();
                break;
            case MotionEvent.ACTION_UP: {
                // Gives the parent back its right to intercept once the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
                break;
            case MotionEvent.ACTION_MOVE: {
                       if(!snapPerformed) {
                           scrollX += event.getX() - mx;
                           scrollY += event.getY() - my;

                           mx = event.getX();
                           my = event.getY();

                           // Once the drag passes the margin, decide whether the parent may intercept
                           if(Math.abs(scrollX) > snapMargin ||
                                   Math.abs(scrollY) > snapMargin) {
                               // Ties count as vertical. Example at 8dp = 16px: moves of (+10, +3)
                               // then (+10, +2) give scrollX 20 and scrollY 5, so the drag counts
                               // as horizontal.
                               boolean isHorizontal = Math.abs(scrollX) > Math.abs(scrollY);
                               snapPerformed = true;
                               Log.v("CoverFlowPlus", "Snapping to " + (isHorizontal ? "vertical" : "horizontal"));

                               // A horizontal drag blocks the parent from intercepting, so the
                               // carousel scrolls. A vertical one lets the parent take the
                               // gesture.
                               getParent().requestDisallowInterceptTouchEvent(isHorizontal);
                           }
                       }
            }
        }


        return super.onTouchEvent(event);
    }
}
