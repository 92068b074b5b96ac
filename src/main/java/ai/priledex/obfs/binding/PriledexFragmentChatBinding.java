/*
 * Keeps a root and five child views of one inflated layout in final fields set once by the
 * constructor. rootView is private and reachable only through getRoot, while rootLayout is a
 * separate public field of the same ConstraintLayout type.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ChatInputView;
import ai.priledex.ui.view.NotificationBar;
import ai.priledex.ui.view.PriledexLogoView;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The children of priledex_fragment_chat; the root ConstraintLayout is also kept as rootLayout.
 */
public final class PriledexFragmentChatBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ChatInputView chatInputView;
    public final ConstraintLayout rootLayout;
    public final ProgressBar initialLoadingView;
    public final NotificationBar notificationBar;
    public final RecyclerView recyclerView;
    public final PriledexLogoView priledexLogoView;

    /**
     * rootView and rootLayout are both ConstraintLayout parameters, so their order matters; the
     * constructor stores each as given and never checks whether they are the same object.
     */
    public PriledexFragmentChatBinding(ConstraintLayout rootView, ChatInputView chatInputView,
                                       ConstraintLayout rootLayout, ProgressBar initialLoadingView,
                                       NotificationBar notificationBar, RecyclerView recyclerView,
                                       PriledexLogoView priledexLogoView) {
        this.rootView = rootView;
        this.chatInputView = chatInputView;
        this.rootLayout = rootLayout;
        this.initialLoadingView = initialLoadingView;
        this.notificationBar = notificationBar;
        this.recyclerView = recyclerView;
        this.priledexLogoView = priledexLogoView;
    }

    /**
     * The covariant return gives callers of this class the ConstraintLayout type with no cast,
     * while code using ViewBinding still sees a View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
