/*
 * Action that, when performed, writes its stored message through the library Log.handleMsg with
 * its level, tag and format arguments; it is constructed in code to report action problems, not
 * parsed from JSON.
 */
package com.mivivik.library.Actions.internal;

import android.view.View;

import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Utility.Log;

public class ActionLog extends IAction {

    /**
     * Shared instances returned by ActionBank.createFromJson for unhandled types and for the
     * internal LOG type; both use level 7 and the default tag.
     */
    public static final ActionLog CANT_CREATE_ACTION = new ActionLog(7, "Something went terribly wrong when creating action.");
    public static final ActionLog ACTION_INTERNAL = new ActionLog(7, "This type of action is internal and should not be created through api / ignored");
    int lvl;
    String tag;
    String msg;
    Object[] o;

    /**
     * The tag defaults to "IAction" when none is given.
     */
    public ActionLog(int lvl, String msg, Object... o) {
        this.type = ActionType.LOG;
        this.lvl = lvl;
        this.tag = "IAction";
        this.msg = msg;
        this.o = o;
    }

    public ActionLog(int lvl, String tag,  String msg, Object... o) {
        this.type = ActionType.LOG;
        this.lvl = lvl;
        this.tag = tag;
        this.msg = msg;
        this.o = o;
    }

    @Override
    public void performAction(View view, ActionWrapper action) {
        Log.handleMsg(lvl, tag, msg, o);
    }
}
