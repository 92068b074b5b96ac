/*
 * Bundles a ConstraintLayout root with an AppCompatTextView title, a MessageDeliveryStatusView and
 * a TextRoundedFrameLayout, each set once by the constructor into a final public field. getRoot
 * exposes the root as a plain View to meet the ViewBinding contract, while getRootLayout returns
 * the same object with its ConstraintLayout type.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DeliveryStatusBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final MessageDeliveryStatusView deliveryStatus;

    public final TextRoundedFrameLayout badgeFrame;

    /**
     * Nothing is checked for null, so getRoot returns whatever root is passed here.
     */
    public DeliveryStatusBinding(ConstraintLayout rootLayout,
                                 AppCompatTextView titleText, MessageDeliveryStatusView deliveryStatus,
                                 TextRoundedFrameLayout badgeFrame) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.deliveryStatus = deliveryStatus;
        this.badgeFrame = badgeFrame;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
