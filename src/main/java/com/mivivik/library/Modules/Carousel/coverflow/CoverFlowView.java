/*
 * Child views come from the adapter and are placed in one inner horizontal LinearLayout. That
 * strip is rebuilt by populate whenever the adapter, its data, cover size, reflection gap or
 * spacing changes. The scale, rotation and threshold setters only re-run transformCovers. Every
 * scroll change re-runs transformCovers, and lifting or cancelling a touch smooth-scrolls to the
 * nearest multiple of step(), which centres one cover. Side padding set in onSizeChanged lets the
 * first and last covers reach the middle of the view.
 */
package com.mivivik.library.Modules.Carousel.coverflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayDeque;

/**
 * Horizontal cover flow: the adapter's views are laid out as covers of a fixed size, overlapping
 * so that their centres lie spacing * coverWidth apart. The cover nearest the middle is drawn on
 * top at maxScaleFactor; the others shrink by scalingThreshold and turn by up to 60 degrees as they
 * move away from it, fully turned at rotationTreshold covers from the middle. A drag ends snapped
 * to the nearest cover. Up to cacheCapacity old cover views are handed back to the adapter for
 * reuse when its data changes.
 */
public class CoverFlowView extends HorizontalScrollView {
    /**
     * Rotation in degrees around the Y axis of a fully turned cover.
     */
    private static final float MAX_ROTATION = 60f;

    private final LinearLayout covers;
    /**
     * Old child views offered to the adapter as convertView during populate. The deque is emptied
     * at the end of each pass.
     */
    private final ArrayDeque<View> recycled = new ArrayDeque<>();
    private final int cacheCapacity;
    private Adapter adapter;
    private int coverWidth = 300, coverHeight = 300, reflectionGap;
    private float maxScaleFactor = 1f, rotationTreshold = 1f, scalingThreshold = 0.3f, spacing = 0.5f;

    /**
     * Any data change or invalidation rebuilds every cover view.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public CoverFlowView(Context context) {
        this(context, null);
    }

    public CoverFlowView(Context context, int cacheCapacity) {
        this(context, null, 0, cacheCapacity);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFlowView(Context context, AttributeSet attrs, int defStyle) {
        // The default cache capacity is 10 views.
        this(context, attrs, defStyle, 10);
    }

    public CoverFlowView(Context context, AttributeSet attrs, int defStyle, int cacheCapacity) {
        super(context, attrs, defStyle);
        this.cacheCapacity = cacheCapacity;
        setHorizontalScrollBarEnabled(false);
        // Lets covers scrolled into the side padding still be drawn.
        setClipToPadding(false);
        covers = new LinearLayout(context);
        covers.setOrientation(LinearLayout.HORIZONTAL);
        // Scaled or rotated covers that draw past their bounds are not clipped by the strip.
        covers.setClipChildren(false);
        addView(covers, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        // Detaching the observer stops the old adapter from triggering rebuilds of this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        populate();
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
        populate();
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
        populate();
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
        transformCovers();
    }

    /** Room left below each cover, where the cover's reflection would stand. */
    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        populate();
    }

    public void setRotationTreshold(float rotationTreshold) {
        this.rotationTreshold = rotationTreshold;
        transformCovers();
    }

    public void setScalingThreshold(float scalingThreshold) {
        this.scalingThreshold = scalingThreshold;
        transformCovers();
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        populate();
    }

    private int step() {
        // Distance in pixels between the centres of neighbouring covers. For example, width 300
        // with spacing 0.5 gives 150. It is kept at least 1, because transformCovers and the snap
        // in onTouchEvent divide by it.
        return Math.max(1, Math.round(coverWidth * spacing));
    }

    private void populate() {
        // Only up to cacheCapacity of the current children are kept for reuse. The rest are
        // dropped with removeAllViews.
        for (int i = 0; i < covers.getChildCount() && recycled.size() < cacheCapacity; i++) {
            recycled.add(covers.getChildAt(i));
        }
        covers.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // poll returns null once the cache is empty, so the adapter then creates a new view.
            View cover = adapter.getView(i, recycled.poll(), covers);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(coverWidth, coverHeight);
            lp.bottomMargin = reflectionGap;
            // A negative right margin pulls the next cover left: 150 - 300 = -150, so neighbours
            // overlap by half. The last cover gets none, so the strip is (count - 1) * step +
            // coverWidth wide.
            if (i < count - 1) lp.rightMargin = step() - coverWidth;
            covers.addView(cover, lp);
        }
        // Unused old views are dropped, so they are not held until the next rebuild.
        recycled.clear();
        // Posted so the transform runs after the pending layout, when width and scroll position
        // match the new strip.
        post(this::transformCovers);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres the first cover at scroll 0. For example, width 1080 and coverWidth 300 give 390
        // on each side. The padding is 0 when the view is narrower than a cover.
        int side = Math.max(0, (w - coverWidth) / 2);
        setPadding(side, getPaddingTop(), side, getPaddingBottom());
        post(this::transformCovers);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformCovers();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The base class moves the scroll position first; snapping is only added on top.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Rounds to the nearest cover. For example, scrollX 400 with step 150 gives 400/150 ≈
            // 2.67, which rounds to 3, so the view scrolls to 450 and centres cover 3.
            smoothScrollTo(Math.round(getScrollX() / (float) step()) * step(), 0);
        }
        return handled;
    }

    private void transformCovers() {
        // Viewport centre in strip coordinates. With the side padding from onSizeChanged it equals
        // scrollX + coverWidth / 2 (up to rounding).
        float middle = getScrollX() + getWidth() / 2f - getPaddingLeft();
        int step = step();
        for (int i = 0; i < covers.getChildCount(); i++) {
            View cover = covers.getChildAt(i);
            // Signed distance from the centre, measured in covers. For example, with step 150,
            // coverWidth 300 and middle 150, cover 0 gives 0, cover 1 gives 1 and cover 2 gives 2.
            float offset = (i * step + coverWidth / 2f - middle) / step;
            float distance = Math.min(1f, Math.abs(offset));
            // The distance is capped at 1, so shrinking stops one step out. With factor 1 and
            // threshold 0.3, the centred cover has scale 1 and the others have scale 0.7.
            float scale = maxScaleFactor * (1f - scalingThreshold * distance);
            cover.setScaleX(scale);
            cover.setScaleY(scale);
            // Fraction of the full turn. With threshold 1 and offset 0.5 it is 0.5, or 30 degrees.
            // A threshold of 0 or less turns every off-centre cover fully.
            float turn = rotationTreshold <= 0 ? 1f : Math.min(1f, Math.abs(offset) / rotationTreshold);
            // Covers to the right (positive offset) get a negative Y rotation, covers to the left
            // a positive one, and the centred cover, with signum 0, stays flat.
            cover.setRotationY(-Math.signum(offset) * MAX_ROTATION * turn);
            // The cover nearest the centre gets the highest Z, so it draws above the neighbours it
            // overlaps.
            cover.setTranslationZ(-Math.abs(offset));
        }
    }
}
