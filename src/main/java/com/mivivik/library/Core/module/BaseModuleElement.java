/*
 * A module element parsed from JSON that carries an order, numeric and string ids, an action, and
 * the raw JSON string kept for export. Elements sort by order. parse and cast return the element
 * as whatever subclass type the caller chooses.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Utility.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModuleElement implements Comparable<BaseModuleElement> {
    public int order;
    public int numericId;
    public String sid;

    public IAction action;
    public String json;

    public int getId() {
        return numericId;
    }

    public BaseModuleElement setId(int id) {
        this.numericId = id;
        return this;
    }

    public int getOrder() {
        return order;
    }

    public BaseModuleElement setOrder(int order) {
        this.order = order;
        return this;
    }

    @Override
    public int compareTo(BaseModuleElement that) {
        return this.order < that.order ? -1 : (this.order == that.order ? 0 : 1);
    }

    public IAction getAction() {
        return action;
    }

    /**
     * Null input resets the fields to defaults and the EMPTY action instead of throwing.
     */
    public <T extends BaseModuleElement> T parse(JSONObject jObj) throws JSONException {
        if (jObj == null) {
            order = 0;
            numericId = -1;
            sid = null;
            action = IAction.EMPTY;

            return cast();
        }

        order = jObj.optInt("order");
        numericId = jObj.optInt("id", -1);
        sid = jObj.optString("id", null);
        if (sid == null) {sid = jObj.optString("productId", null);}

        //If numeric id is not acceptable, use the hashcode of sid as numericId
        if (jObj.optInt("id", -2) != numericId) {
            if (sid != null) {
                numericId = sid.hashCode();
                Log.v("ModuleElement", "Id not acceptable, using sid hashcode for id: [" + jObj.optInt("id") + " | " + sid + "]");
            }
        }

        // If sid is still null, then assign it value of numeric id
        if (sid == null) sid = "" + numericId;

        // An action already set, e.g. through setNullAction, is kept. Only a null action is built
        // from the action object.
        action = action == null ? ActionBank.createFromJson(jObj.optJSONObject("action")) : action;
        this.json = jObj.toString();

        return cast();
    }

    public JSONObject export() throws JSONException {
        // Builds a fresh object from the stored string, so edits to it don't change the element.
        return json == null ? new JSONObject() : new JSONObject(json);
    }


    public BaseModuleElement setNullAction(IAction nullAction) {
        if (action == null || action == IAction.EMPTY) { this.action = nullAction; }
        return this;
    }

    /**
     * Unchecked cast: a wrong type argument fails only where the caller uses the result.
     */
    public <T extends BaseModuleElement> T cast() {
        return (T) this;
    }
}
