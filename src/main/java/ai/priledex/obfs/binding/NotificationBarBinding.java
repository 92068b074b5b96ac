/*
 * Keeps two ImageViews and a TextView from one inflated layout in final public fields set by the
 * constructor; the root view is private and reachable only through getRoot.
 */
package ai.priledex.obfs.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class NotificationBarBinding implements ViewBinding {
    private final View rootView;

    public final ImageView closeButton;

    public final ImageView notificationIconImageView;

    public final TextView notificationMessageTextView;

    /**
     * closeButton and notificationIconImageView are both ImageView, so swapping them compiles but
     * binds the wrong view.
     */
    public NotificationBarBinding(View rootView, ImageView closeButton, ImageView notificationIconImageView,
                                  TextView notificationMessageTextView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.notificationIconImageView = notificationIconImageView;
        this.notificationMessageTextView = notificationMessageTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
