/*
 * Holds a ConstraintLayout root and five child views in final public fields filled once by the
 * constructor. getRoot narrows the ViewBinding return type to ConstraintLayout, so callers get the
 * root's layout type without a cast.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.ImageWithLoadingView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.VideoThumbnailView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of priledex_chat_item_media_template: an image or a video thumbnail in a bubble, with
 * action buttons under it. Every field is final and set once in the constructor.
 */
public final class MediaBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ActionButtonsContainerView actionButtonsContainerView;

    public final ConstraintLayout bubbleContentConstraintLayout;

    public final ImageWithLoadingView imageWithLoadingView;

    public final RoundedFrameLayout messageBubble;

    public final VideoThumbnailView videoThumbnailView;

    /**
     * rootLayout and bubbleContentConstraintLayout are both ConstraintLayout, so swapping those
     * two arguments compiles but binds the wrong layout; keep the order.
     */
    public MediaBinding(ConstraintLayout rootLayout,
                        ActionButtonsContainerView actionButtonsContainerView,
                        ConstraintLayout bubbleContentConstraintLayout,
                        ImageWithLoadingView imageWithLoadingView, RoundedFrameLayout messageBubble,
                        VideoThumbnailView videoThumbnailView) {
        this.rootLayout = rootLayout;
        this.actionButtonsContainerView = actionButtonsContainerView;
        this.bubbleContentConstraintLayout = bubbleContentConstraintLayout;
        this.imageWithLoadingView = imageWithLoadingView;
        this.messageBubble = messageBubble;
        this.videoThumbnailView = videoThumbnailView;
    }

    /**
     * A covariant ConstraintLayout return still satisfies the View return that ViewBinding
     * declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
