/*
 * Holds a module header's title, subtitle, image reference and click action, built either from a
 * JSON object or from explicit values, with setters that return this for chaining. HeaderAdapter
 * reads these fields directly from the same package.
 */
package com.mivivik.library.Custom.entity;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleHeader {
    String json;
    String title;
    String subTitle;
    String image;
    IAction action;

    public ModuleHeader(JSONObject json) throws JSONException {
        // A null object leaves every field null, which makes HeaderAdapter treat the header as
        // having no title.
        if (json == null) {
            title = null;
            return;
        }
        this.json = json.toString();
        // The action is built from the nested "action" object, which optJSONObject gives as null
        // when absent. The text fields become empty strings when missing, since optString without
        // a fallback returns "".
        this.action = ActionBank.createFromJson(json.optJSONObject("action"));
        this.title = json.optString("title");
        this.subTitle = json.optString("subtitle");
        this.image = json.optString("image");
    }

    public ModuleHeader(String title, String subTitle, String image, IAction action) {
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public ModuleHeader setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ModuleHeader setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getImage() {
        return image;
    }

    public ModuleHeader setImage(String image) {
        this.image = image;
        return this;
    }

    public IAction getAction() {
        return action;
    }

    public ModuleHeader setAction(IAction action) {
        this.action = action;
        return this;
    }
}
