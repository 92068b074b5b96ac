/*
 * Keeps a ConstraintLayout root and four child views, an ImageWithLoadingView, a
 * RoundedFrameLayout, a MessageDeliveryStatusView and a plain FrameLayout, in final public fields
 * set once by the constructor. getRoot serves the ViewBinding contract, and getRootLayout gives
 * callers the same root without a cast.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ImageWithLoadingView;
import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.RoundedFrameLayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageFileBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageWithLoadingView imageView;

    public final RoundedFrameLayout frame;

    public final MessageDeliveryStatusView deliveryStatus;

    public final FrameLayout frameOverlay;

    /**
     * frame is a RoundedFrameLayout while frameOverlay is a plain FrameLayout. Keep the argument
     * order when the signature changes.
     */
    public ImageFileBinding(ConstraintLayout rootLayout,
                              ImageWithLoadingView imageView, RoundedFrameLayout frame,
                              MessageDeliveryStatusView deliveryStatus,
                              FrameLayout frameOverlay) {
        // Each argument is stored as given with no null check, so a null view surfaces only when a
        // caller uses that field.
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.frame = frame;
        this.deliveryStatus = deliveryStatus;
        this.frameOverlay = frameOverlay;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Typed form of getRoot; both return rootLayout.
     */
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
