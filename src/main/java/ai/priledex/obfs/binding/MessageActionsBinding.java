/*
 * Holds a ConstraintLayout root with an ActionButtonsContainerView, an AppCompatTextView title, a
 * RoundedFrameLayout and a TextViewWithClickableLinks. The constructor stores each in a final
 * public field. getRoot and getRootLayout return the one root, typed as View and as
 * ConstraintLayout respectively.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ActionButtonsContainerView;
import ai.priledex.ui.view.RoundedFrameLayout;
import ai.priledex.ui.view.TextViewWithClickableLinks;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageActionsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ActionButtonsContainerView actionButtons;

    public final AppCompatTextView title;

    public final RoundedFrameLayout bubble;

    public final TextViewWithClickableLinks messageText;

    /**
     * Each argument goes to the field of the same name, in order, and none is checked for null.
     */
    public MessageActionsBinding(ConstraintLayout rootLayout,
                                 ActionButtonsContainerView actionButtons, AppCompatTextView title,
                                 RoundedFrameLayout bubble, TextViewWithClickableLinks messageText) {
        this.rootLayout = rootLayout;
        this.actionButtons = actionButtons;
        this.title = title;
        this.bubble = bubble;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

}
