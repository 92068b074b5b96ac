/*
 * Reads a cover item's name, tape text and image link from JSON and binds them to views. The text
 * and image go to their view ids, and the promo label is hidden when the tape text is null or
 * empty.
 */
package com.mivivik.library.Modules.HorizontalList.models;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class CoverElement extends BindElement {
    String name, tapeText, graphicLink;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        name = emptyCheck(json.optString("name"));
        tapeText = emptyCheck(json.optString("tapeText"));
        graphicLink = json.optString("graphicLink");

        // Binding runs before super.parse, so the view values are set from these fields before the
        // base parsing.
        bind(json);

        return super.parse(json);
    }

    private void bind(JSONObject json){
        addText(R.id.l_promo_discount, tapeText);
        setVisibleOrGone(R.id.l_promo_discount, !Util.nullOrEmpty(tapeText));

        addImage(R.id.l_image, graphicLink);
    }
}
