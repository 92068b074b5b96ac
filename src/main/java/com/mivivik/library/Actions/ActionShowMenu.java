/*
 * Toggles the navigation menu by posting toggleMenuVisibility to MenuListener subscribers on the
 * event bus; the JSON, when given, is only passed to the base class.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Events.navigation.MenuListener;
import com.inverce.mod.events.Event;

import org.json.JSONObject;

public class ActionShowMenu extends IAction {
    public ActionShowMenu(){
    }

    public ActionShowMenu(JSONObject object){
        super(object);
    }

    @Override
    public void performAction(View view, ActionWrapper wrapper) {
        Event.Bus.post(MenuListener.class).toggleMenuVisibility();
    }
}
