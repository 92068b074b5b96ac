/*
 * Lets the image view measure as usual, then sets both sides to the chosen measured dimension; for
 * example, 200 by 120 with WIDTH becomes 200 by 200.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view whose side along the minor dimension equals its measured major dimension. */
public class SquareImageView extends AppCompatImageView {
    public enum MajorDim { WIDTH, HEIGHT }

    private MajorDim majorDim = MajorDim.WIDTH;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView setMajorDim(MajorDim majorDim) {
        this.majorDim = majorDim;
        // Measuring again is needed because the side is chosen only in onMeasure.
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure runs first, so the measured sizes are there to copy.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = majorDim == MajorDim.WIDTH ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(side, side);
    }
}
