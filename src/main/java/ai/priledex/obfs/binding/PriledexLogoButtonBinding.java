/*
 * Keeps a root view, a LinearLayout and two PriledexVectorView children in final public fields set
 * by the constructor; getRoot returns the root for the ViewBinding contract.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.PriledexVectorView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The children of priledex_view_priledex_logo_button.
 */
public final class PriledexLogoButtonBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout buttonLinearLayout;
    public final PriledexVectorView weRunOnVectorView;
    public final PriledexVectorView priledexVectorView;

    /**
     * weRunOnVectorView and priledexVectorView share a type, so swapping these arguments compiles
     * but binds the wrong vector view.
     */
    public PriledexLogoButtonBinding(View rootView, LinearLayout buttonLinearLayout,
                                     PriledexVectorView weRunOnVectorView,
                                     PriledexVectorView priledexVectorView) {
        this.rootView = rootView;
        this.buttonLinearLayout = buttonLinearLayout;
        this.weRunOnVectorView = weRunOnVectorView;
        this.priledexVectorView = priledexVectorView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
