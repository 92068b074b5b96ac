package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.ImageWithLoadingView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is an untyped View, so there is no typed root getter; contentLayout is a separate
 * ConstraintLayout.
 */
public final class ImageCaptionBinding implements ViewBinding {
    public final View rootView;

    public final ActionButtonsContainerView actions;

    public final ConstraintLayout contentLayout;

    public final ImageWithLoadingView imageView;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * Argument order sets the fields. primaryText and secondaryText are both TextViews, so
     * swapping them compiles but binds the wrong views.
     */
    public ImageCaptionBinding(View rootView,
                               ActionButtonsContainerView actions,
                               ConstraintLayout contentLayout,
                               ImageWithLoadingView imageView, TextView primaryText,
                               TextView secondaryText) {
        this.rootView = rootView;
        this.actions = actions;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
