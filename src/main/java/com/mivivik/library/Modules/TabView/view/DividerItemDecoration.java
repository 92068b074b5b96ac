/*
 * Paints a divider drawable across the padded width of a RecyclerView. The drawable comes from the
 * theme's listDivider attribute or from a given resource. The flag chosen at construction decides
 * whether the last visible child gets a divider.
 */
package com.mivivik.library.Modules.TabView.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.ItemDecoration} implementation that draws a divider
 * below each child of a {@link RecyclerView}, optionally skipping the last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    /**
     * Only the boolean constructor changes this; the other two always draw under the last child.
     */
    private boolean showLast = true;


    /**
     * The single theme attribute looked up; index 0 of the TypedArray below refers to it.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public DividerItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // Recycled right after reading, as TypedArray instances are pooled.
        a.recycle();
    }

    public DividerItemDecoration(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    public DividerItemDecoration(Context context, boolean showLast) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        this.showLast = showLast;
    }

    @Override
    public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // Counts only the children currently attached: with 5 visible children and showLast false,
        // dividers go under the first 4.
        final int childCount = parent.getChildCount() - (showLast ? 0:1);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            // The divider starts at the child's bottom edge plus its bottom margin and is as tall
            // as the drawable's intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
