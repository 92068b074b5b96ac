/*
 * Draws a horizontal row of star images whose fill reflects a score in half-star steps, and can
 * let a tap on a star set the score. onCreate reads the XML attributes, builds the star views in
 * invalidateData, then paints them in invalidateLights; setStars rebuilds the row and setScore
 * repaints it. The shared click listener holds a back-reference to this view that is cleared on
 * detach and restored on attach.
 */
package com.mivivik.library.Custom.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

public class StarsView extends LinearLayout {

    int stars = 5;
    float score = 7;
    boolean changeable;
    SquareImageView views[];

    int starsPadding;

    int imgOff = R.drawable.star_empty;
    int imgHalf = R.drawable.star_half;
    int imgOn = R.drawable.star_full;

    public StarsView(Context context) {
        super(context);
        onCreate(context, null, 0, 0);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs, 0, 0);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StarsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context, attrs, defStyleAttr, defStyleRes);
    }

    public void onCreate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        setOrientation(HORIZONTAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarsView, defStyleAttr, 0);
            // The star count is passed through clamp with bounds 1 and 10. The score defaults to
            // the star count, a full row, and is floored to a multiple of one half, so 3.7 becomes
            // floor(7.4) / 2 = 3.5.
            stars = Tools.MathEx.clamp(1, 10, a.getInt(R.styleable.StarsView_stars, 5));
            score = (float) Math.floor(a.getFloat(R.styleable.StarsView_score, stars) * 2.0f) / 2.0f;
            changeable = a.getBoolean(R.styleable.StarsView_changeable, false);
            starsPadding = a.getDimensionPixelSize(R.styleable.StarsView_starspadding, 0);
            a.recycle();
        } else {
            changeable = false;
        }
        invalidateData(context);
        invalidateLights();
    }

    /**
     * Drops all child views and creates a fresh array of stars, each starting with the empty
     * image; invalidateLights has to run afterwards for the images and click handling to reflect
     * the score.
     */
    private void invalidateData(Context context) {
        removeAllViews();
        views = new SquareImageView[stars];
        for (int i = 0;i<stars;i++) {
            views[i] = createStarView(context, i);
            addView(views[i]);
        }
    }

    private void invalidateLights() {
        // The score is doubled to count half-stars. For score 2.5, x = 5, so star 1 (2 <= 5) and
        // star 2 (4 <= 5) are full, star 3 (6 > 5 but 5 <= 5) is half, and star 4 is empty.
        int x = Math.round(score * 2);
        for (int i = 1; i < stars + 1; i++) {
            views[i - 1].setImageResource((i * 2) <= x ? imgOn : (((i * 2) - 1) <= x ? imgHalf : imgOff));
            if (changeable) {
                views[i - 1].setOnClickListener(onStarClick);
            } else {
                views[i - 1].setClickable(false);
            }
        }
        invalidate();
    }

    private LayoutParams getLParams() {
        // Every star gets the same base width of 100 and weight 1, so they share the row's width
        // equally; every star, the last included, gets starsPadding as its right margin.
        LayoutParams r = new LayoutParams(100, LayoutParams.MATCH_PARENT);
        r.weight = 1;
        r.rightMargin = starsPadding;
        return r;
    }

    private SquareImageView createStarView(Context context, int position) {
        SquareImageView r = new SquareImageView(context).setMajorDim(SquareImageView.MajorDim.WIDTH);
        r.setLayoutParams(getLParams());
        r.setImageResource(imgOff);
        return r;
    }

    public StarsView setStars(int stars) {
        this.stars = stars;
        invalidateData(getContext());
        return this;
    }

    public StarsView setScore(float f) {
        this.score = f;
        invalidateLights();
        return this;
    }

    public int getStars() {
        return stars;
    }

    public float getScore() {
        return score;
    }

    private abstract class OnClick implements View.OnClickListener {
        public StarsView star;

        public OnClick(StarsView v) {
            this.star = v;
        }
    }

    OnClick onStarClick = new OnClick(this) {
        @Override
        public void onClick(View v) {
            if (star == null || !star.changeable) {
                return;
            }
            // The 1-based position of the tapped star becomes the score, so tapping the third star
            // sets 3 and repaints through setScore.
            for (int i = 1; i < star.stars + 1; i++) {
                if (v == star.views[i - 1]) {
                    star.setScore(i);
                    return;
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onStarClick != null) {
            onStarClick.star = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onStarClick != null) {
            onStarClick.star = this;
        }
    }
}
