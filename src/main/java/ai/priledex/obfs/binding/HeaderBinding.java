/*
 * Holds a ConstraintLayout root with a LinearLayout, an AppCompatTextView, an ImageView and a
 * TextView, each stored in a final public field by the constructor. getRoot and getRootLayout both
 * return that root, the first typed as View and the second as ConstraintLayout.
 */
package ai.priledex.obfs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayout listContainer;

    public final AppCompatTextView headerText;

    public final ImageView iconView;

    public final TextView labelText;

    /**
     * An AppCompatTextView is also a TextView, so it fits the labelText argument as well; the
     * order of headerText and labelText therefore matters.
     */
    public HeaderBinding(ConstraintLayout rootLayout,
                           LinearLayout listContainer, AppCompatTextView headerText,
                           ImageView iconView, TextView labelText) {
        this.rootLayout = rootLayout;
        this.listContainer = listContainer;
        this.headerText = headerText;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
