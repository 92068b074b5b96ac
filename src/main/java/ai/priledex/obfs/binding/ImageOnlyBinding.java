/*
 * Pairs a ConstraintLayout root with one ImageWithLoadingView, both stored by the constructor in
 * final fields. getRoot returns the root typed as View, so callers that need the ConstraintLayout
 * type read the rootLayout field directly.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ImageWithLoadingView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageWithLoadingView imageView;

    public ImageOnlyBinding(ConstraintLayout rootLayout,
                            ImageWithLoadingView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
