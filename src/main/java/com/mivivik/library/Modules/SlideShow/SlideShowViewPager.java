/*
 * A ViewPager for the slideshow that sizes its height to one page and animates page changes with
 * its own scroller and easing curve. It also tracks touches so that auto-advance can wait. The
 * BaseElementAdapter overload of setAdapter wraps the adapter in a SlideShowAdapter together with
 * the dots indicator.
 */
package com.mivivik.library.Modules.SlideShow;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.events.Event;

import java.lang.reflect.Field;

public class SlideShowViewPager extends ViewPager {
    FixedSpeedScroller scroller;

    protected boolean mEnabled = true;

    /**
     * Stores the height chosen by the previous onMeasure, or -1 before the first pass.
     */
    int lastHeightMeasure = -1;
    boolean doNotMeasure = false;
    /**
     * Passed to the scroller at construction, and again when setAnimationDuration is called.
     */
    private int animationDuration = 1500;

    private boolean userTouching = false;

    /**
     * Time in ms of the last down or move event; release events leave it unchanged.
     */
    private long lastTouched;
    private Event<OnHeightMeasured> onHeightMeasuredEvent = new Event<>(OnHeightMeasured.class);
    /**
     * Must be set before setAdapter, which passes it to the new SlideShowAdapter.
     */
    private DotsInterface dotsInterface;

    public SlideShowViewPager(Context context) {
        super(context);
        onPostCreate();
    }

    public SlideShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPostCreate();
    }

    public Event<OnHeightMeasured> getOnHeightMeasuredEvent() {
        return onHeightMeasuredEvent;
    }

    // Replaces ViewPager's private scroller so page changes use a fixed animation speed
    private void onPostCreate() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            // The new scroller is also kept in the scroller field; if anything fails, the pager's
            // previous scroller stays in place.
            scroller.set(this, this.scroller = new FixedSpeedScroller(getContext(), sInterpolator, animationDuration));
        } catch (NoSuchFieldException | IllegalArgumentException e) {
            Log.exs("Reflect", "Could not find property", e);
        } catch (IllegalAccessException e) {
            Log.exs("Reflect", "Could not access property", e);
        } catch (Exception e) {
            Log.exs(e);
        }
    }

    public SlideShowViewPager setDoNotMeasure(boolean doNotMeasure) {
        this.doNotMeasure = doNotMeasure;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (doNotMeasure) return;
        int height = 0;

        // Only child 0 is measured. SlideShowAdapter inserts each new page at index 0, so this is
        // the most recently created page and not necessarily the visible one.
        for(int i = 0; i < Math.min(getChildCount(), 1); i++) {
            View child = getChildAt(i);
            // An unspecified height lets the page report its full natural height at the pager's
            // width.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            // Adds 16 dp when Util.isApi returns false for JELLY_BEAN_MR2.
            if (!Util.isApi(Build.VERSION_CODES.JELLY_BEAN_MR2))
                h += Screen.dpToPx(16f);
            if (h > height) {
                height = h;
            }
        }

        // Keep the previous height when the new one jumps too much or is too small
        if (lastHeightMeasure != -1 && (Math.abs(lastHeightMeasure - height) >= 100 || height <= 100) && lastHeightMeasure >= 100) {
            // For example, with a previous height of 400: a new 520 differs by 120 and 80 is too
            // small, so both keep 400, while 450 is accepted. When the previous height is below
            // 100, any new value is taken.
            height = lastHeightMeasure;
        }

        if (lastHeightMeasure != height) {
            onHeightMeasuredEvent.post().onMeasuredHeightChange(height);
        }

        lastHeightMeasure = height;

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // When touch paging is disabled, the base pager is not consulted; exceptions from the
            // base pager are logged and the event is not intercepted.
            return mEnabled && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            Log.exs("SlideShowViewPager", e);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Any down or move marks a touch in progress and restarts the fragment's idle countdown,
        // while lifting any finger clears the flag.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                userTouching = true;
                lastTouched = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                userTouching = true;
                lastTouched = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                userTouching = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                userTouching = false;
                break;
        }

        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            Log.exs("SlideShowViewPager touch", e);
        }
        return false;
    }

    public boolean isUserTouching() {
        return userTouching;
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
        // Builds and installs a new scroller with this duration.
        onPostCreate();
    }

    public void setAdapter(BaseElementAdapter adapter) {
        super.setAdapter(new SlideShowAdapter(adapter, this.dotsInterface));
        // getAdapter returns the wrapper that was just set, so the dots receive its page count,
        // which is 0 when the adapter is null.
        if (dotsInterface != null && getAdapter() != null) {
            dotsInterface.countChanged(getAdapter().getCount());
        }
    }

    public long getLastTouched() {
        return lastTouched;
    }

    @Override
    @Deprecated
    public final void setAdapter(PagerAdapter adapter) {
        // Skips the SlideShowAdapter wrapper and the dots count update; it is final so subclasses
        // cannot change it.
        super.setAdapter(adapter);
    }

    /**
     * Returns whether touch events may be intercepted for paging.
     *
     * @return True if paging by touch is enabled, false otherwise.
     */
    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Enables or disables intercepting touch events for paging.
     *
     * @param enabled True to enable paging by touch, false to disable it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Ease-out curve (t - 1)^5 + 1: 0 maps to 0, 1 maps to 1, and 0.5 already maps to 0.96875, so
     * pages move fast at first and slow down as they settle.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public SlideShowViewPager setDotsInterface(DotsInterface dotsInterface) {
        this.dotsInterface = dotsInterface;
        return this;
    }
}
