/*
 * Holds a FrameLayout root and a ProgressBar, both stored once by the constructor. getRoot returns
 * the root as a View, and getRootFrame returns the same object typed as FrameLayout.
 */
package ai.priledex.obfs.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final ProgressBar progressBar;

    public ProgressBinding(FrameLayout rootFrame, ProgressBar progressBar) {
        this.rootFrame = rootFrame;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }

    public FrameLayout getRootFrame() {
        return rootFrame;
    }

}
