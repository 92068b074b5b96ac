/*
 * Pairs an untyped root View with a TextViewWithClickableLinks, both set once by the constructor;
 * getRoot returns the root, and the text view is read through its field.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.TextViewWithClickableLinks;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LinkTextBinding implements ViewBinding {
    public final View rootView;

    public final TextViewWithClickableLinks linkText;

    public LinkTextBinding(View rootView, TextViewWithClickableLinks linkText) {
        this.rootView = rootView;
        this.linkText = linkText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
