/*
 * Routes the WebView's vertical drags through the nested scrolling protocol so an ancestor can
 * scroll before and after the page itself. onTouchEvent works on a copy of each event, shifted by
 * nestedOffsetY, the distance this view has moved in its window during the gesture, so the WebView
 * sees steady coordinates while the parent moves it. Each move first offers the drag to the
 * parent, lets the WebView scroll the rest, then hands back what the page did not use. Every
 * NestedScrollingChild method delegates to one NestedScrollingChildHelper.
 */
package com.mivivik.library.Modules.WebView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * WebView that takes part in nested scrolling, so a scrolling parent (page layer, coordinator)
 * moves together with the page content.
 */
public class NestedWebView extends WebView implements NestedScrollingChild {
    private final NestedScrollingChildHelper helper = new NestedScrollingChildHelper(this);
    /**
     * Filled by the helper with how far this view moved in its window during the last dispatch;
     * index 1 is the vertical part.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Filled by dispatchNestedPreScroll with what the parent used; index 1 is the vertical part.
     */
    private final int[] scrollConsumed = new int[2];
    /**
     * Previous finger Y, corrected for the view's own movement, so the next delta counts only the
     * finger.
     */
    private int lastY;
    private int nestedOffsetY;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEvent event = MotionEvent.obtain(ev);
        // A new gesture starts unshifted; later events of the same gesture carry the shift built
        // up so far.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) nestedOffsetY = 0;
        event.offsetLocation(0, nestedOffsetY);
        int eventY = (int) ev.getY();
        boolean handled;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: lastY 500 and eventY 470 give deltaY 30.
                int deltaY = lastY - eventY;
                // The parent scrolls first; what it consumes is taken off this view's own scroll.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    event.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // Taking the window shift off keeps the next delta from counting the view's own
                // movement as a finger move.
                lastY = eventY - scrollOffset[1];
                int oldY = getScrollY();
                handled = super.onTouchEvent(event);
                // What the WebView itself scrolled for this move; the rest of deltaY is offered to
                // the parent as unconsumed.
                int consumedY = getScrollY() - oldY;
                if (dispatchNestedScroll(0, consumedY, 0, deltaY - consumedY, scrollOffset)) {
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastY -= scrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                // Without this start the dispatch calls in later moves find no parent and return
                // false.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                handled = super.onTouchEvent(event);
                break;
            default:
                handled = super.onTouchEvent(event);
                // Any action other than down and move ends the nested scroll after the WebView has
                // handled the event.
                stopNestedScroll();
                break;
        }
        // Only the copy from obtain goes back to the pool; ev stays with the caller.
        event.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
