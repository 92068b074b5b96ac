/*
 * Parses one picture product: the image value is kept in picture and bound to l_image before
 * BindElement's own parsing runs.
 */
package com.mivivik.library.Modules.Picture;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureElement extends BindElement {

    /**
     * Read by PictureModule when template 2602 merges elements into one two-image row.
     */
    String picture;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject elem) throws JSONException {

        picture = elem.optString("image");
        addImage(R.id.l_image, picture);

        return super.parse(elem);
    }
}
