/*
 * Pairs an untyped root View with one TextView, both set once by the constructor, and getRoot
 * returns the root; its shape matches PlainTextBinding.
 */
package ai.priledex.obfs.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextLabelBinding implements ViewBinding {
    public final View rootView;

    public final TextView textView;

    public TextLabelBinding(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
