/*
 * Pairs an untyped root View with one TextView, both set once by the constructor, and getRoot
 * returns that root; it has the same shape as TextLabelBinding.
 */
package ai.priledex.obfs.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PlainTextBinding implements ViewBinding {
    public final View rootView;

    public final TextView textView;

    public PlainTextBinding(View rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
