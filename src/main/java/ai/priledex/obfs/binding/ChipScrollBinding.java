/*
 * Holds a FrameLayout root with a HorizontalScrollView and a LinearLayout, each passed to the
 * constructor and kept in a final public field. getRoot and getRootFrame both return the same
 * frame, the first typed as View and the second as FrameLayout.
 */
package ai.priledex.obfs.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ChipScrollBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final HorizontalScrollView scrollView;

    public final LinearLayout chipContainer;

    /**
     * Each argument fills the field at the same position, and none is checked for null.
     */
    public ChipScrollBinding(FrameLayout rootFrame,
                             HorizontalScrollView scrollView, LinearLayout chipContainer) {
        this.rootFrame = rootFrame;
        this.scrollView = scrollView;
        this.chipContainer = chipContainer;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

}
