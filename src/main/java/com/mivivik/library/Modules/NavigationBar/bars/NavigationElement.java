/*
 * Holds one navigation bar item parsed from JSON: its icon, its selected icon and its title. It
 * also registers the title and icon for automatic binding to the l_title and l_image views.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationElement extends BindElement {

    public String image;
    public String image_alternative;
    public String imageSelected;
    public String title;

    public NavigationElement() {
        super(0);
    }

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject data) throws JSONException {
        super.parse(data);
        // The JSON key "active_image" fills imageSelected, which setColors uses as the highlighted
        // icon, while "image_selected" goes to image_alternative instead. Missing keys become
        // empty strings through optString.
        image = data.optString("image");
        imageSelected = data.optString("active_image");
        image_alternative = data.optString("image_selected");
        addText(R.id.l_title, title = data.optString("title"));
        addImage(R.id.l_image, image = data.optString("image"));
        return (T) this;
    }
}
