/*
 * Holds a ConstraintLayout root with an AppCompatTextView title, a MessageDeliveryStatusView and a
 * TextRoundedFrameLayout, each stored in a final field by the constructor. Its fields and
 * constructor match DeliveryStatusBinding's one for one, yet the two are separate types, so one
 * cannot be passed where the other is expected. getRoot and getRootLayout return the same root.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.MessageDeliveryStatusView;
import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatusBadgeBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final MessageDeliveryStatusView deliveryStatus;

    public final TextRoundedFrameLayout badgeFrame;

    public StatusBadgeBinding(ConstraintLayout rootLayout,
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
