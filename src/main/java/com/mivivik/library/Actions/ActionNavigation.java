/*
 * Wraps a prepared NavigationRequest as an action; performing it runs that request, and a null
 * request makes the action do nothing.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;

public class ActionNavigation extends IAction {
    NavigationRequest navigationRequest;

    public ActionNavigation(NavigationRequest navigationRequest) {
        this.navigationRequest = navigationRequest;
    }

    @Override
    protected void performAction(View v, ActionWrapper properties) {
        if(navigationRequest != null)
            navigationRequest.go();
    }
}
