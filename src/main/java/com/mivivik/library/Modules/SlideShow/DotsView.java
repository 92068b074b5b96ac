/*
 * Draws a horizontal row of dot images, one per page, with at most one dot marked as selected.
 * countChanged rebuilds the children whenever the count changes and then restores the selection.
 * selectItem moves the selected drawable from the previously marked index to the new one.
 * actSelected records the marked child, or -1 for none, and both methods depend on it matching the
 * current children.
 */
package com.mivivik.library.Modules.SlideShow;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Ui;

public class DotsView extends LinearLayout implements DotsInterface {

    private int dotsColorSelected;
    private int dotsColorUnselected;
    /**
     * Caps the number of dots and is also the modulus that selectItem applies to positions.
     */
    private int maxCount = 1000;

    int actSelected = -1;

    public DotsView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(HORIZONTAL);

        // With no children yet, this creates nothing and selects nothing, because index 0 fails
        // the child-count check.
        countChanged(0);
        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DotsView, 0, 0);

        // Both values are drawable resource ids, and each falls back to the library's default dot
        // drawable when its attribute is absent.
        dotsColorSelected = typedArray.getResourceId(R.styleable.DotsView_dots_selected, R.drawable.dots_view_selected);
        dotsColorUnselected = typedArray.getResourceId(R.styleable.DotsView_dots_unselected, R.drawable.dots_view_unselected);

        typedArray.recycle();
    }

    @Override
    public void countChanged(int count) {
        count = Math.min(this.maxCount, count);
        if (getChildCount() != count) {
            removeAllViews();

            for (int i = 0; i < count; i++) {
                addNewImage();
            }
            // Clamps the old selection into the new range: an actSelected of 7 with 4 dots
            // reselects 3, and -1 reselects 0. Resetting actSelected to -1 first stops selectItem
            // from touching a removed child and from skipping the reselect as a repeat.
            int reselect = Math.max(0,  Math.min(count - 1, actSelected));
            actSelected = -1;
            selectItem(reselect);
        }
    }

    @Override
    public void selectItem(int selectedPosition) {
        // Wraps positions past the cap, so 1003 with a cap of 1000 becomes 3; Math.max avoids a
        // division by zero when the cap is 0.
        selectedPosition = selectedPosition % Math.max(1, maxCount);

        if (actSelected < getChildCount() && actSelected != selectedPosition && Tools.MathEx.within(actSelected, 0, getChildCount() - 1)) {
            ((ImageView)getChildAt(actSelected)).setImageResource(dotsColorUnselected);
        }

        if (selectedPosition < getChildCount() && selectedPosition >= 0 && actSelected != selectedPosition) {
            actSelected = selectedPosition;
            ((ImageView)getChildAt(selectedPosition)).setImageResource(dotsColorSelected);
        }
    }

    private ImageView addNewImage() {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(dotsColorUnselected);
        addView(iv);
        Ui.Margin.on(iv)
                .top(8, false).bottom(8, false)
                .left(4, false).right(4, true)
                .height(12, false)
                .width(12, false)
                .done();

        return iv;
    }

    public void setMaximumDotsCount(int maximumDotsCount) {
        maxCount = maximumDotsCount;
    }
}
