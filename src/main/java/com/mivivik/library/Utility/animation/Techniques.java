/*
 * Ready-made Technique constants, each adding one ObjectAnimator to an Animation for alpha, X or Y
 * translation, or layout width. Start and end values come from the view's position, its parent's
 * width or caller params, read at the moment the technique is applied. The Animation that receives
 * the animator supplies the shared duration, delay and interpolator when it plays.
 */
package com.mivivik.library.Utility.animation;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

public class Techniques {
    /**
     * Always starts from 0 regardless of the view's current alpha.
     */
    public static final Animation.Technique ALPHA_IN = new Animation.Technique() {
        @Override
        public void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        }
    };

    public static final Animation.Technique ALPHA_OUT = new Animation.Technique() {
        @Override
        public void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        }
    };

    /**
     * Starts below the view by params[0], which must be a boxed Integer, or else by top plus
     * height; e.g. top 100 and height 50 start at translationY 150.
     */
    public static final Animation.Technique SLIDE_IN_UP = new Animation.Technique() {
        @Override
        public void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationY",
                    params != null && params.length > 0
                            ? (Integer) params[0]
                            : view.getTop() + view.getHeight(),
                    0));
        }
    };

    /**
     * Ignores params and always travels top plus height downward.
     */
    public static final Animation.Technique SLIDE_OUT_UP = new Animation.Technique() {
        @Override
        public void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationY", 0f, view.getTop() + view.getHeight()));
        }
    };

    /**
     * Requires exactly two boxed Float params, start and end, e.g. addTechnique(TRANSLATE_X, 0f,
     * 200f); Integer values fail the cast.
     */
    public static final Animation.Technique TRANSLATE_X = new Animation.Technique() {
        @Override
        protected void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationX", (float) params[0], (float) params[1]));
        }
    };

    /**
     * A custom Property writes the layout width and requests layout on every frame; the width
     * always starts at 0 and ends at params[0], which must be a boxed Integer.
     */
    public static final Animation.Technique ANIMATE_WIDTH = new Animation.Technique() {
        @Override
        protected void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofInt(view, new Property<View, Integer>(Integer.class, "width") {
                @Override
                public Integer get(View v) {
                    return v.getLayoutParams().width;
                }

                @Override
                public void set(View v, Integer value) {
                    v.getLayoutParams().width = value;
                    v.requestLayout();
                }
            }, 0, (int) params[0]));
        }
    };

    /**
     * The same offset as SLIDE_IN_UP but negated, so the view enters from above.
     */
    public static final Animation.Technique SLIDE_IN_DOWN = new Animation.Technique() {
        @Override
        public void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationY",

                    -(params != null && params.length > 0
                            ? (Integer) params[0]
                            : view.getTop() + view.getHeight()),
                    0));
        }
    };

    /**
     * Mirror of SLIDE_OUT_UP that moves the view up by top plus height.
     */
    public static final Animation.Technique SLIDE_OUT_DOWN = new Animation.Technique() {
        @Override
        public void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationY",
                    0,
                    -(view.getTop() + view.getHeight())));
        }
    };

    /**
     * The parent must be a ViewGroup; with parent width 1080 and left 100 the view starts at
     * translationX -980.
     */
    public static final Animation.Technique SLIDE_IN_LEFT = new Animation.Technique() {
        @Override
        protected void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationX",
                    -(((ViewGroup) view.getParent()).getWidth() - view.getLeft()), 0f));
        }
    };

    /**
     * An optional Integer param replaces the parent-derived distance, which is then negated so the
     * view moves left.
     */
    public static final Animation.Technique SLIDE_OUT_LEFT = new Animation.Technique() {
        @Override
        protected void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationX", 0f,
                    -(params != null && params.length > 0
                            ? (Integer) params[0]
                            : ((ViewGroup) view.getParent()).getWidth() - view.getLeft())));
        }
    };

    /**
     * Enters from the right by params[0] when given, otherwise by parent width minus left.
     */
    public static final Animation.Technique SLIDE_IN_RIGHT = new Animation.Technique() {
        @Override
        protected void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationX",
                    params != null && params.length > 0
                            ? (Integer) params[0]
                            : ((ViewGroup) view.getParent()).getWidth() - view.getLeft(),
                    0f));
        }
    };

    /**
     * Always ends at parent width minus left, e.g. 980 for a 1080 wide parent and a left of 100.
     */
    public static final Animation.Technique SLIDE_OUT_RIGHT = new Animation.Technique() {
        @Override
        protected void apply(Animation animation, View view, Object... params) {
            animation.addAnimator(ObjectAnimator.ofFloat(view, "translationX", 0f, ((ViewGroup) view.getParent()).getWidth() - view.getLeft()));
        }
    };
}
