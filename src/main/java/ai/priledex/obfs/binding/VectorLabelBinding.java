/*
 * Holds two ConstraintLayouts, the root and a content layout, plus a PriledexVectorView and a
 * TextView, each stored in a final field by the constructor. getRoot and getRootLayout both return
 * rootLayout and never contentLayout.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VectorLabelBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final PriledexVectorView vectorIcon;

    public final TextView labelText;

    /**
     * rootLayout and contentLayout share a type, so swapping them compiles but makes getRoot
     * return the content layout.
     */
    public VectorLabelBinding(ConstraintLayout rootLayout,
                              ConstraintLayout contentLayout, PriledexVectorView vectorIcon,
                              TextView labelText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.vectorIcon = vectorIcon;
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
