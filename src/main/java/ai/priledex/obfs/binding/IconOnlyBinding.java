/*
 * Pairs an untyped root View with a PriledexVectorView, both set once by the constructor; getRoot
 * returns the root, and there is no typed root getter.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IconOnlyBinding implements ViewBinding {
    public final View rootView;

    public final PriledexVectorView vectorIcon;

    public IconOnlyBinding(View rootView, PriledexVectorView vectorIcon) {
        this.rootView = rootView;
        this.vectorIcon = vectorIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
