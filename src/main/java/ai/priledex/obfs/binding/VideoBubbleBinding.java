/*
 * Holds a ConstraintLayout root with a RoundedFrameLayout, a MessageDeliveryStatusView, a
 * FrameLayout and a VideoThumbnailView. The constructor stores each in a final public field, and
 * getRoot and getRootLayout return the same root, typed as View and as ConstraintLayout
 * respectively.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.VideoThumbnailView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VideoBubbleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final RoundedFrameLayout frame;

    public final MessageDeliveryStatusView deliveryStatus;

    public final FrameLayout thumbnailFrame;

    public final VideoThumbnailView videoThumbnail;

    /**
     * frame is a RoundedFrameLayout and thumbnailFrame a plain FrameLayout; keep the argument
     * order, since each argument fills the field in its position.
     */
    public VideoBubbleBinding(ConstraintLayout rootLayout,
                              RoundedFrameLayout frame,
                              MessageDeliveryStatusView deliveryStatus,
                              FrameLayout thumbnailFrame,
                              VideoThumbnailView videoThumbnail) {
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.deliveryStatus = deliveryStatus;
        this.thumbnailFrame = thumbnailFrame;
        this.videoThumbnail = videoThumbnail;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
