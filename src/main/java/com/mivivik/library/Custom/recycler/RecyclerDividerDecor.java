/*
 * getItemOffsets reserves a gap before every item except the first, as wide or tall as the
 * divider. onDraw paints the divider into that same gap next to each laid-out child. The drawable
 * is loaded on first use and then kept. The orientation given at construction picks both the side
 * of the gap and which intrinsic dimension of the drawable is used, so it has to match the list's.
 */
package com.mivivik.library.Custom.recycler;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the items of a list. In a horizontal list the divider is a
 * vertical line inset by the two paddings from the top and bottom; in a vertical list it is a
 * horizontal line inset from the left and right.
 */
public class RecyclerDividerDecor extends RecyclerView.ItemDecoration {
    private final int orientation, drawableRes, paddingStart, paddingEnd;
    private Drawable divider;

    public RecyclerDividerDecor(int orientation, @DrawableRes int drawableRes, int paddingStart, int paddingEnd) {
        this.orientation = orientation;
        this.drawableRes = drawableRes;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    private Drawable divider(View view) {
        // Loaded once, from the context of the first view that needs it.
        if (divider == null) divider = ContextCompat.getDrawable(view.getContext(), drawableRes);
        return divider;
    }

    private int thickness(View view) {
        Drawable d = divider(view);
        int size = orientation == RecyclerView.HORIZONTAL ? d.getIntrinsicWidth() : d.getIntrinsicHeight();
        // Drawables without an intrinsic size report -1, so the gap is never thinner than 1 pixel.
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Skips position 0 and views with no adapter position, which report -1.
        if (parent.getChildAdapterPosition(view) <= 0) return;
        if (orientation == RecyclerView.HORIZONTAL) outRect.left = thickness(view);
        else outRect.top = thickness(view);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) continue;
            Drawable d = divider(child);
            int size = thickness(child);
            if (orientation == RecyclerView.HORIZONTAL) {
                // For a child whose left edge is at 120 and a 2-pixel divider, the line spans x
                // 118 to 120, and vertically it runs between the two paddings.
                d.setBounds(child.getLeft() - size, parent.getPaddingTop() + paddingStart, child.getLeft(), parent.getHeight() - parent.getPaddingBottom() - paddingEnd);
            } else {
                d.setBounds(parent.getPaddingLeft() + paddingStart, child.getTop() - size, parent.getWidth() - parent.getPaddingRight() - paddingEnd, child.getTop());
            }
            d.draw(c);
        }
    }
}
