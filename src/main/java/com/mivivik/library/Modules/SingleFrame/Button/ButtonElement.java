/*
 * Holds one button row read from JSON: its style, arrow flag, text alignment and title, with the
 * title registered through addText for the l_title view.
 */
package com.mivivik.library.Modules.SingleFrame.Button;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonElement extends BindElement {
    int showArrow;
    int style;
    int textAlignment;

    String title;
    @Override
    public <T extends BaseModuleElement> T parse(JSONObject o) throws JSONException {
        style = o.optInt("style", 0);
        showArrow = o.optInt("show_arrow", 0);
        // The default of 1 falls into ButtonAdapter's centered branch, as does any value other
        // than 0 or 2.
        textAlignment = o.optInt("text_alignment", 1);

        // optString gives an empty string when the key is missing.
        title = o.optString("title");
        addText(R.id.l_title, title);

        // The base parse runs after these fields are set and supplies the return value.
        return super.parse(o);
    }

    public int getShowArrow() {
        return showArrow;
    }

    public ButtonElement setShowArrow(int showArrow) {
        this.showArrow = showArrow;
        return this;
    }

    public int getStyle() {
        return style;
    }

    public ButtonElement setStyle(int style) {
        this.style = style;
        return this;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public ButtonElement setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }
}
