/*
 * Central factory and wiring helper for actions. createFromJson reads the numeric "type" field,
 * maps it through ActionType.fromId and builds the matching IAction subclass, falling back to
 * shared empty or log actions. The wrap helpers place an action in an ActionWrapper together with
 * the calling module, fragment and element. The listener helpers attach such wrappers to views and
 * list items, so that a click runs the action.
 */
package com.mivivik.library.Core.actions;

import android.view.View;
import android.widget.AdapterView;

import com.mivivik.library.Actions.ActionDialog;
import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Actions.ActionSearchShowDialog;
import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Actions.ActionSettings;
import com.mivivik.library.Actions.ActionShowMenu;
import com.mivivik.library.Actions.ActionUrl;
import com.mivivik.library.Actions.ActionWebViewDialog;
import com.mivivik.library.Actions.internal.ActionLog;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.tag.SpecialPage;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionBank {
    /**
     * Zwraca akcję na podstawie obiektu JSON
     * <p>
     * Jeżeli json jest nullem zwraca akcję pustą
     * Jeżeli JSON posiada poprawny typ, zwraca odpowiednią implementację
     * Zwraca CANT_CREATE_ACTION jeżeli nie zna akjeci typu
     */
    public static IAction createFromJson(JSONObject json) throws JSONException {
        if (json == null)
            return IAction.EMPTY;
        // A missing "type" becomes -1, which fromId maps to INCORRECT, and the switch then returns
        // IAction.EMPTY.
        ActionType action = ActionType.fromId(json.optInt("type", -1));
        if(action == ActionType.URL && "lib://logout".equals(json.optString("url", "")))
            return new ActionLogOut(json);
        switch (action) {
            case PAGE:
                return new ActionPage(json);
            case PAGE_SPECIAL:
                return new ActionPageSpecial(json);
            case DIALOG:
                return new ActionDialog(json);
            case URL:
                return new ActionUrl(json);
            case SEARCH:
                return new ActionSearch(json);
            case CART:
                // Cart ignores the JSON body and always opens the special cart page.
                return new ActionPageSpecial(SpecialPage.Cart);
            case SHOW_MENU:
                return new ActionShowMenu(json);
            case GO_BACK:
                return new ActionGoBack(json);
            case SEND_REQUEST:
                return new ActionSendRequest(json);
            case LOGOUT:
                return new ActionLogOut(json);
            case SHOW_SEARCH_DIALOG:
                return new ActionSearchShowDialog(json);
            case SETTINGS:
                return new ActionSettings(json);
            case INCORRECT:
                return IAction.EMPTY;
            case LOG:
                // LOG is internal, so JSON cannot create a real log action; the shared
                // ACTION_INTERNAL instance is returned instead.
                return ActionLog.ACTION_INTERNAL;
            case EMPTY:
                return IAction.EMPTY;
            case SYSTEM:
                // SYSTEM unwraps the nested "json" object and recurses; when that object is
                // absent, optJSONObject gives null and the recursion returns EMPTY.
                return ActionBank.createFromJson(json.optJSONObject("json"));
            case WEBVIEW_AUTHORIZATION:
                return new ActionWebViewDialog(json);
            default:
                // Reached by types that exist in ActionType but have no case here, such as SHARE
                // (15).
                return ActionLog.CANT_CREATE_ACTION;
        }
    }

    /**
     * Metoda pomocnicza, tworzy listener dla elementów list
     */
    public static AdapterView.OnItemClickListener actionListAdapter(final BaseModuleInfo module, final BaseModuleFragment fragment) {
        // One listener serves the whole list; each click builds a fresh wrapper for the tapped
        // element and forwards the click, so the wrapper records the parent and position itself.
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items that are not BaseModuleElement, or that have no action, are ignored and
                // the click does nothing.
                if (parent.getItemAtPosition(position) != null && parent.getItemAtPosition(position) instanceof BaseModuleElement) {
                    BaseModuleElement itemAtPosition = (BaseModuleElement) parent.getItemAtPosition(position);
                    if (itemAtPosition.action != null)
                        wrap(itemAtPosition.action, module, fragment, itemAtPosition)
                                .onItemClick(parent, view, position, id);
                }
            }
        };
    }

    /**
     * Wrapuje akcji w wrapper
     * Jeżeli  akcja jest nullem zwraca nulla
     */
    public static ActionWrapper wrap(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement wrap) {
        // Unlike wrapOrEmpty, a null action gives a null wrapper, so callers must check the result
        // before using it.
        return action != null ? new ActionWrapper(action, module, fragment, wrap) : null;
    }

    /**
     * Wrapuje akcje w wrapper, wrappera wypełnia defaultowymi danymi
     */
    public static ActionWrapper wrapOrEmpty(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement wrap) {
        // A null action is replaced by IAction.EMPTY, which on click delegates to the module's own
        // action, so the result is never null and can be attached to a view directly.
        return new ActionWrapper(action == null ? IAction.EMPTY : action, module, fragment, wrap);
    }

    /**
     * Wrapuje akcje w wrapper, wrappera wypełnia defaultowymi danymi
     */
    public static ActionWrapper wrapOrEmpty(IAction action) {
        // Same as the variant above but without module, fragment or element, so an EMPTY action
        // finds no module action and does nothing.
        return new ActionWrapper(action == null ? IAction.EMPTY : action, null, null, null);
    }

    public static ActionWrapper wrap(IAction action) {
        return action != null ? new ActionWrapper(action, null, null, null) : null;

    }

    /**
     * Wrapuje akcję w wrapper a potem go edytuje po przez
     */
    public static ActionWrapper wrap(IAction action, ActionBindHelper.EditActionWrapper edit) {
        // A null action skips the editor and returns null; otherwise the editor's result, which
        // may be another wrapper or null, is returned, so edit must be non-null whenever action
        // is.
        ActionWrapper actionWrapper = null;
        if (action != null) {
            actionWrapper = new ActionWrapper(action, null, null, null);
        }
        if (actionWrapper != null) {
            actionWrapper = edit.edit(actionWrapper);
        }
        return actionWrapper;
    }

    /**
     * metoda pomocnicza wrapuje  akcję w wrapper i binduje go do podanego view
     */
    public static void bindWrap(View view, IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement wrap) {
        // Uses wrapOrEmpty so the view always gets a listener, replacing any previous click
        // listener even when action is null.
        view.setOnClickListener(ActionBank.wrapOrEmpty(action, module, fragment, wrap));
    }
}
