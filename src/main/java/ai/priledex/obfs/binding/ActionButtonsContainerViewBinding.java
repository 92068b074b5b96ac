/*
 * Keeps the root view and three ActionButtonView children of one inflated layout in final public
 * fields, each set once by the constructor; getRoot returns that root for the ViewBinding
 * contract.
 */
package ai.priledex.obfs.binding;

import ai.priledex.ui.view.ActionButtonView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The three buttons of priledex_view_action_buttons_container.
 */
public final class ActionButtonsContainerViewBinding implements ViewBinding {
    public final View rootView;
    public final ActionButtonView actionButton1;
    public final ActionButtonView actionButton2;
    public final ActionButtonView actionButton3;

    /**
     * The three button arguments share a type, so swapping them still compiles but binds the wrong
     * button.
     */
    public ActionButtonsContainerViewBinding(View rootView, ActionButtonView actionButton1,
                                             ActionButtonView actionButton2, ActionButtonView actionButton3) {
        this.rootView = rootView;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
