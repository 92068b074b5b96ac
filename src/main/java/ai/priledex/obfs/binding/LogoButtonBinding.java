/*
 * Pairs an untyped root View with a PriledexLogoButtonView, both set once by the constructor;
 * getRoot returns the root, and the button is read through its field.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.PriledexLogoButtonView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LogoButtonBinding implements ViewBinding {
    public final View rootView;

    public final PriledexLogoButtonView logoButton;

    public LogoButtonBinding(View rootView, PriledexLogoButtonView logoButton) {
        this.rootView = rootView;
        this.logoButton = logoButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}
