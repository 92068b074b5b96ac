/*
 * Makes a CoordinatorLayout child a sheet that slides down from the top edge. onLayoutChild places
 * the child for the stored state and creates a ViewDragHelper. Touch events go to that helper,
 * whose callback keeps the child between one height above the edge and the edge itself, and picks
 * hidden or expanded on release. setState and releases both animate through settle, which reports
 * SETTLING and then the target state to the TopSheetCallback. The child is held weakly from its
 * first layout, so before that, state changes are only stored.
 */
package com.mivivik.library.Core.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

/**
 * Behavior of a sheet that hangs from the top of a CoordinatorLayout: expanded it shows in full,
 * hidden or collapsed it sits above the top edge. The user drags it up to hide it.
 * States as in BottomSheetBehavior: 1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(View topSheet, int newState);

        /** slideOffset: 1 expanded, 0 fully above the top edge. */
        public abstract void onSlide(View topSheet, float slideOffset);
    }

    /**
     * Collapsed, like hidden, puts the sheet fully above the top edge.
     */
    private int state = STATE_COLLAPSED;
    private ViewDragHelper dragHelper;
    private WeakReference<V> viewRef;
    private TopSheetCallback callback;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams))
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior))
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        return (TopSheetBehavior<V>) behavior;
    }

    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    /** Before the sheet is laid out the state is only recorded; afterwards the sheet slides there. */
    public void setState(int newState) {
        if (newState == state) return;
        V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            state = newState;
        } else if (dragHelper.smoothSlideViewTo(child, child.getLeft(), topFor(newState, child))) {
            settle(child, newState);
        } else {
            setStateInternal(newState);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        viewRef = new WeakReference<>(child);
        if (dragHelper == null) dragHelper = ViewDragHelper.create(parent, dragCallback);
        // While dragging or settling, the helper owns the position, so a relayout must not snap
        // the child. Otherwise the child moves to 0 or minus its height.
        if (state != STATE_DRAGGING && state != STATE_SETTLING)
            ViewCompat.offsetTopAndBottom(child, topFor(state, child) - child.getTop());
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        return child.isShown() && dragHelper != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (dragHelper == null || !child.isShown()) return false;
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /**
     * Only expanded is on screen; every other state maps to fully above the edge, e.g. height 300
     * gives top -300.
     */
    private int topFor(int state, View child) {
        return state == STATE_EXPANDED ? 0 : -child.getHeight();
    }

    private void setStateInternal(int newState) {
        // Skipping unchanged states keeps the callback from hearing one state twice.
        if (state == newState) return;
        state = newState;
        V child = viewRef == null ? null : viewRef.get();
        if (child != null && callback != null) callback.onStateChanged(child, newState);
    }

    private void settle(final V child, final int target) {
        setStateInternal(STATE_SETTLING);
        ViewCompat.postOnAnimation(child, new Runnable() {
            @Override
            public void run() {
                // Each call advances one animation frame; the runnable reposts itself until
                // settling ends, then reports the target.
                if (dragHelper.continueSettling(true)) ViewCompat.postOnAnimation(child, this);
                else setStateInternal(target);
            }
        });
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) setStateInternal(STATE_DRAGGING);
        }

        @Override
        public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
            // The height check avoids dividing by zero before measurement; top -150 of a 300 sheet
            // gives offset 0.5.
            if (callback != null && child.getHeight() > 0)
                callback.onSlide(child, (float) (top + child.getHeight()) / child.getHeight());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewReleased(View child, float xvel, float yvel) {
            // Any upward fling, or a release with over half the sheet above the edge, hides it.
            // For height 300, -160 hides and -140 without upward speed expands. Collapsed is never
            // a release target.
            int target = yvel < 0 || child.getTop() < -child.getHeight() / 2 ? STATE_HIDDEN : STATE_EXPANDED;
            if (dragHelper.settleCapturedViewAt(child.getLeft(), topFor(target, child))) settle((V) child, target);
            else setStateInternal(target);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps top within -height to 0, so the sheet never drops below its expanded place.
            return Math.max(-child.getHeight(), Math.min(top, 0));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Returning the current left locks sideways movement.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return child.getHeight();
        }
    };
}
