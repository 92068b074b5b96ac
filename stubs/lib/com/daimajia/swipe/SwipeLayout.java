// Stand-in for daimajia AndroidSwipeLayout (com.daimajia.swipe), whose published build is
// support-library based: a FrameLayout whose last child (the surface) is dragged sideways to
// uncover the first child (the bottom view) at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * LayDown: the bottom view stays in place under the surface. PullOut: the bottom view slides in
 * with the surface. A drag past half the bottom view's width (or a fling) opens it.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    /** Told when a layout opens, so that others can close. */
    public interface OnOpenListener {
        void onOpen(SwipeLayout layout);
    }

    private final int touchSlop;
    private final List<OnOpenListener> openListeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    private float downX, downY, startOffset;
    private boolean dragging;
    private float offset; // 0 closed .. -bottomWidth open

    public SwipeLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to FrameLayout; show mode and drag edge set in XML are ignored in
     * this stub, unlike the library, which reads them from the layout.
     */
    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    public void addOnOpenListener(OnOpenListener listener) {
        if (!openListeners.contains(listener)) openListeners.add(listener);
    }

    public boolean isOpen() {
        return offset != 0;
    }

    public void open() {
        settle(-bottomWidth());
    }

    public void close() {
        settle(0);
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int bottomWidth() {
        View bottom = bottom();
        return bottom != null ? bottom.getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View under = bottom();
        if (under != null) {
            // the bottom view sits at the right edge
            int width = under.getMeasuredWidth();
            // Only the right edge is supported here; the library also lets the bottom view sit at
            // the left, top or bottom edge.
            under.layout(getWidth() - getPaddingRight() - width, under.getTop(), getWidth() - getPaddingRight(), under.getBottom());
        }
        offset = Math.max(-bottomWidth(), Math.min(0, offset));
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Only sideways drags count; the library's vertical drag edges have no counterpart
                // in this stub.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(-bottomWidth(), Math.min(0, startOffset + event.getX() - downX));
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean open = bottomWidth() > 0 && -offset > bottomWidth() / 2f;
                settle(open ? -bottomWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(float target) {
        boolean opening = target != 0 && offset != target;
        offset = target;
        View surface = surface();
        if (surface != null) surface.animate().translationX(target).setDuration(150).start();
        View under = bottom();
        if (under != null) {
            float bottomTarget = showMode == ShowMode.PullOut ? target + bottomWidth() : 0;
            under.animate().translationX(bottomTarget).setDuration(150).start();
        }
        if (opening) {
            for (OnOpenListener listener : new ArrayList<>(openListeners)) listener.onOpen(this);
        }
    }

    private void applyOffset() {
        View surface = surface();
        if (surface != null) surface.setTranslationX(offset);
        View under = bottom();
        if (under != null) under.setTranslationX(showMode == ShowMode.PullOut ? offset + bottomWidth() : 0);
    }
}
