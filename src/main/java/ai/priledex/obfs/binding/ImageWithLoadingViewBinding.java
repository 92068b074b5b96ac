/*
 * Keeps a ProgressBar and an ImageView from one inflated layout in final public fields set by the
 * constructor; the root view stays private, so callers reach it only through getRoot.
 */
package ai.priledex.obfs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ImageWithLoadingViewBinding implements ViewBinding {
    private final View rootView;

    public final ProgressBar imageLoadingView;

    public final ImageView imageView;

    public ImageWithLoadingViewBinding(View rootView, ProgressBar imageLoadingView, ImageView imageView) {
        this.rootView = rootView;
        this.imageLoadingView = imageLoadingView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
