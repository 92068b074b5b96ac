/*
 * Builds a property animation for one view by collecting animators, either from Technique objects
 * or passed in directly, and plays them together in a single AnimatorSet with a shared duration,
 * delay and interpolator. The view's R.id.animation tag holds the Animation last played on it. A
 * new play() on that view ends the previous one first, and the static cancelAllOn/endAllOn helpers
 * reach it through the same tag. Static helpers also animate a view's height open or closed with
 * view animations, fade out and clear an ImageView, and defer play() until the next layout pass.
 */
package com.mivivik.library.Utility.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;

import java.util.ArrayList;
import java.util.Collections;

@SuppressWarnings("unused")
public class Animation {

    /**
     * Duration, delay and interpolator are copied onto the AnimatorSet only inside play(), so the
     * setters must be called before play() to take effect.
     */
    Interpolator interpolator = new LinearInterpolator();
    long duration = 1000;
    long delay = 0;

    View view;
    /**
     * Animators gathered by addTechnique/addAnimator; play() hands them all to the set to run at
     * the same time.
     */
    ArrayList<Animator> animators = new ArrayList<>();
    AnimatorSet animatorSet = new AnimatorSet();

    public Animation(View view) {
        this.view = view;
    }

    public static Animation create(View view) {
        return new Animation(view);
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * The technique calls back into this Animation, usually through addAnimator, and params are
     * passed to it unchanged; a null technique is ignored.
     */
    public Animation addTechnique(Technique technique, Object... params) {
        if (technique != null)
            technique.apply(this, view, params);
        return this;
    }

    /**
     * Each technique is applied with no params, so a technique that reads params[0] or params[1]
     * has to go through addTechnique instead.
     */
    public Animation addTechniques(Technique... techniques) {
        if (techniques != null) {
            for (Technique technique : techniques) {
                addTechnique(technique);
            }
        }
        return this;
    }

    public Animation addAnimator(Animator... animators) {
        if (animators != null) {
            Collections.addAll(this.animators, animators);
        }
        return this;
    }

    /**
     * The listener is attached to the set, so it fires for the group as a whole rather than for
     * each animator.
     */
    public Animation addAnimationListener(AnimatorAdapter listener) {
        animatorSet.addListener(listener);
        return this;
    }

    /**
     * Ending the view's previous Animation first jumps it to its final values, so two sets never
     * drive the same properties at once.
     */
    public Animation play() {
        if (view.getTag(R.id.animation) != null)
            ((Animation) view.getTag(R.id.animation)).end();

        animatorSet.playTogether(animators);
        animatorSet.setTarget(view);
        animatorSet.setStartDelay(delay);
        animatorSet.setInterpolator(interpolator);
        // The set's duration overrides the duration of every child animator.
        animatorSet.setDuration(duration);
        animatorSet.start();

        // Recorded after start so a later play(), cancelAllOn or endAllOn on this view finds this
        // instance.
        view.setTag(R.id.animation, this);
        return this;
    }

    /**
     * Cancel stops the animators at their current values; end() below jumps them to their final
     * values.
     */
    public void cancel() {
        animatorSet.cancel();
    }

    public void end() {
        animatorSet.end();
    }

    public Animation setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public Animation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animation setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    /**
     * Does nothing for a null view or a view on which no Animation has been played.
     */
    public static void cancelAllOn(View view) {
        if (view == null)
            return;
        if (view.getTag(R.id.animation) != null)
            ((Animation) view.getTag(R.id.animation)).cancel();
    }

    public static void endAllOn(View view) {
        if (view == null)
            return;
        if (view.getTag(R.id.animation) != null)
            ((Animation) view.getTag(R.id.animation)).end();
    }

    public static void expand(final View target, AnimationAdapter animationListener) {
        target.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The measured height is the height reached at the end of the expand.
        final int targetHeight = target.getMeasuredHeight();

        // The view starts 1 pixel tall before it is made visible, so it appears collapsed and then
        // grows.
        target.getLayoutParams().height = 1;
        target.setVisibility(View.VISIBLE);

        final android.view.animation.Animation a = new android.view.animation.Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT, so the view keeps following
                // its content afterwards; before that it is a fixed fraction, e.g. targetHeight
                // 400 at interpolatedTime 0.5 gives 200.
                target.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                target.requestLayout();
            }

            // Returning true tells the framework that this animation changes the view's layout
            // bounds.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(animationListener);
        // Twice the height in dp, capped at the screen height, in milliseconds; e.g. 600 px at
        // density 2 on a 1920 px tall screen gives 300 dp, so 600 ms.
        a.setDuration((int)(Math.min(targetHeight, Screen.getScreenSize().y)
                / target.getContext().getResources().getDisplayMetrics().density) * 2);
        target.startAnimation(a);
    }

    public static void collapse(final View target, AnimationAdapter animationListener) {
        // Uses the last measured height, so the view must already have been laid out.
        final int initialHeight = target.getMeasuredHeight();

        final android.view.animation.Animation a = new android.view.animation.Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // On the final frame the view is hidden instead of shrunk to 0; its height param
                // stays at the last frame's value, and expand resets it to 1.
                if(interpolatedTime == 1){
                    target.setVisibility(View.GONE);
                }else{
                    // E.g. initialHeight 300 at interpolatedTime 0.25 gives 300 - 75 = 225.
                    target.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    target.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setAnimationListener(animationListener);
        // One millisecond per dp of height with no cap, e.g. 300 px at density 2 gives 150 ms.
        a.setDuration((int)(initialHeight / target.getContext().getResources().getDisplayMetrics().density));
        target.startAnimation(a);
    }

    /**
     * A 500 ms linear fade; the view is hidden and its drawable dropped only in the end callback,
     * so it remains visible while the fade runs.
     */
    public static void fadeOutAndClear(final ImageView target) {
        android.view.animation.Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        fadeOut.setInterpolator(new LinearInterpolator());

        fadeOut.setAnimationListener(new AnimationAdapter() {
            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                super.onAnimationEnd(animation);
                target.setVisibility(View.GONE);
                target.setImageDrawable(null);
            }
        });

        target.startAnimation(fadeOut);
    }

    /**
     * Immediate counterpart of fadeOutAndClear, with no animation.
     */
    public static void clear(final ImageView target) {
        target.setVisibility(View.GONE);
        target.setImageDrawable(null);
    }

    /**
     * Only play() is deferred; techniques read view geometry when they are added, so their start
     * and end values are whatever the view reported at that moment.
     */
    public static void playOnNextLayout(final Animation animation) {
        animation.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so play() runs on one layout pass only.
                animation.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animation.play();
            }
        });
    }

    /**
     * Only the first animation's view is observed, and on its next layout every animation is
     * played in array order; a null or empty array does nothing.
     */
    public static void playAllOnNextLayout(final Animation... animations) {
        if (animations == null || animations.length < 1)
            return;

        final Animation animation = animations[0];

        animation.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                animation.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                for (Animation each : animations) {
                    each.play();
                }
            }
        });
    }

    //region Listener
    public static class AnimatorAdapter implements Animator.AnimatorListener {
        /**
         * No-op implementations, so callers override only the callbacks they need.
         */
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * The same pattern for view animations, as used by expand, collapse and fadeOutAndClear.
     */
    public static class AnimationAdapter implements android.view.animation.Animation.AnimationListener {

        @Override
        public void onAnimationStart(android.view.animation.Animation animation) {
        }

        @Override
        public void onAnimationEnd(android.view.animation.Animation animation) {
        }

        @Override
        public void onAnimationRepeat(android.view.animation.Animation animation) {
        }
    }
    //endregion

    public static abstract class Technique {
        /**
         * Implementations add animators to the given Animation for the given view; params are
         * whatever the caller passed to addTechnique.
         */
        protected abstract void apply(Animation animation, View view, Object... params);
    }
}
