/*
 * Holds a ConstraintLayout root with an AppCompatTextView title, a RecyclerView and a
 * TextRoundedFrameLayout, each stored by the constructor in a final field. Its fields match those
 * of StatusBadgeBinding and DeliveryStatusBinding, except that the RecyclerView takes the place of
 * the MessageDeliveryStatusView. getRoot and getRootLayout return the same root.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.TextRoundedFrameLayout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerList;

    public final TextRoundedFrameLayout badgeFrame;

    public RecyclerBinding(ConstraintLayout rootLayout,
                           AppCompatTextView titleText, RecyclerView recyclerList,
                           TextRoundedFrameLayout badgeFrame) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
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
