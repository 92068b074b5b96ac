package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.ImageWithLoadingView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is an untyped View, so there is no typed root getter; bubbleContentConstraintLayout is a separate
 * ConstraintLayout.
 */
public final class ImageCaptionBinding implements ViewBinding {
    public final View rootView;

    public final ActionButtonsContainerView actionButtonsContainerView;

    public final ConstraintLayout bubbleContentConstraintLayout;

    public final ImageWithLoadingView imageViewWithLoadingView;

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    /**
     * Argument order sets the fields. subtitleTextView and titleTextView are both TextViews, so
     * swapping them compiles but binds the wrong views.
     */
    public ImageCaptionBinding(View rootView,
                               ActionButtonsContainerView actionButtonsContainerView,
                               ConstraintLayout bubbleContentConstraintLayout,
                               ImageWithLoadingView imageViewWithLoadingView, TextView subtitleTextView,
                               TextView titleTextView) {
        this.rootView = rootView;
        this.actionButtonsContainerView = actionButtonsContainerView;
        this.bubbleContentConstraintLayout = bubbleContentConstraintLayout;
        this.imageViewWithLoadingView = imageViewWithLoadingView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
