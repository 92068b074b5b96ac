/*
 * Holds nine views of one layout under a ConstraintLayout root: three PriledexVectorView icons,
 * two FrameLayouts, a RoundedFrameLayout, a MessageDeliveryStatusView and a caption TextView. The
 * constructor stores each in a final public field, and callers reach the views through those
 * fields. getRoot and getRootLayout return the same root, the first typed as View and the second
 * as ConstraintLayout.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GenericFileBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final PriledexVectorView iconOne;

    public final PriledexVectorView iconTwo;

    public final FrameLayout frame;

    public final PriledexVectorView iconThree;

    public final RoundedFrameLayout bubbleFrame;

    public final MessageDeliveryStatusView deliveryStatus;

    public final TextView captionText;

    public final FrameLayout timestampFrame;

    /**
     * The three PriledexVectorView arguments share a type, as do frame and timestampFrame. Swapping
     * any of them compiles but binds the wrong view, so keep the order.
     */
    public GenericFileBinding(ConstraintLayout rootLayout,
                                PriledexVectorView iconOne, PriledexVectorView iconTwo,
                                FrameLayout frame, PriledexVectorView iconThree,
                                RoundedFrameLayout bubbleFrame,
                                MessageDeliveryStatusView deliveryStatus,
                                TextView captionText, FrameLayout timestampFrame) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.frame = frame;
        this.iconThree = iconThree;
        this.bubbleFrame = bubbleFrame;
        this.deliveryStatus = deliveryStatus;
        this.captionText = captionText;
        this.timestampFrame = timestampFrame;
    }

    /**
     * This meets ViewBinding by returning the root typed as View; no view is created or inflated
     * here, it is only returned.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
