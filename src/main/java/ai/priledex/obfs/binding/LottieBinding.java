/*
 * Holds a FrameLayout root with a LottieAnimationView and a RoundedFrameLayout, all stored by the
 * constructor in final fields. getRoot returns the root as a View for ViewBinding, and
 * getRootFrame returns the same object typed as FrameLayout.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.RoundedFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final LottieAnimationView animationView;

    public final RoundedFrameLayout frame;

    public LottieBinding(FrameLayout rootFrame,
                         LottieAnimationView animationView, RoundedFrameLayout frame) {
        this.rootFrame = rootFrame;
        this.animationView = animationView;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

}
