/*
 * Stretches a header while a vertical nested scroll pulls past its top, then snaps it back when
 * the scroll stops. setScalingViews must supply the view to resize and the view to scale before
 * any nested scroll starts, because onStartNestedScroll reads the resize view's measured height as
 * the base. onNestedScroll turns overscroll into extra height equal to half the overscroll, plus a
 * matching scale. onStopNestedScroll restores the base height and a scale of 1.
 */
package com.mivivik.library.Modules.MiviVikProduct.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.inverce.mod.core.Screen;
import com.inverce.mod.core.Ui;

public class SpringProductBehaviour extends CoordinatorLayout.Behavior<View> {

    private View resizeView;
    private View scaleView;
    /**
     * Overscroll accumulated during the current gesture, in pixels; never below zero and reset at
     * the start of each nested scroll.
     */
    private int mOverScrollY;

    private int startViewY;
    private int resizeViewY;

    private int dp50;


    public SpringProductBehaviour() {
    }

    public SpringProductBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        mOverScrollY = 0;
        dp50 = Screen.dpToPx(50f);
        // Both base heights are captured once per gesture: resizeViewY drives the stretch and
        // startViewY is what onStopNestedScroll restores.
        resizeViewY = resizeView.getMeasuredHeight();
        startViewY = resizeView.getMeasuredHeight();

        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        int dy;

        // Unconsumed scroll changes the stretch directly; a negative value, from pulling past the
        // top, makes it grow. While stretched, content scrolling back shrinks it at double speed:
        // a dyConsumed of 10 takes 20 off mOverScrollY.
        if (dyUnconsumed == 0) {
            if (mOverScrollY > 0) {
                if (dyConsumed > 0) {
                    dy = dyConsumed * 2;
                } else {
                    dy = 0;
                }
            } else {
                dy = 0;
            }
        } else {
            dy = dyUnconsumed;
        }

        if (dy == 0) return;

        // Scale uses the overscroll from before this event's change, so a base of 400 and an
        // overscroll of 100 give (400 + 50) / 400 = 1.125.
        float scale = (resizeViewY + (mOverScrollY /2)) * 1F / (resizeViewY * 1F);

        mOverScrollY = Math.max(0, mOverScrollY - dy);
        Ui.Layout.on(resizeView)
                .height(resizeViewY + mOverScrollY/2, true)
                .done();

        // A base height of zero makes the division NaN or infinite, so the scale falls back to 1.
        if (!Float.isInfinite(scale) && !Float.isNaN(scale)) {
            scaleView.setScaleX(scale);
            scaleView.setScaleY(scale);
        } else {
            scaleView.setScaleX(1F);
            scaleView.setScaleY(1F);
        }

        resizeView.getParent().requestLayout();
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target) {
        Ui.Layout.on(resizeView)
                .height(startViewY, true)
                .done();

        scaleView.setScaleX(1F);
        scaleView.setScaleY(1F);
        scaleView.requestLayout();
    }

    public void attachTo(ViewGroup layer) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) layer.getLayoutParams();
        layoutParams.setBehavior(this);
        layer.requestLayout();
    }

    public void setScalingViews(
            View resizeView,
            View scaleView
    ) {
        this.resizeView = resizeView;
        this.scaleView = scaleView;
    }
}
