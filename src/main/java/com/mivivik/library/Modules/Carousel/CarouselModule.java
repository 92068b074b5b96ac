/*
 * Builds carousel items from the module JSON. Each visible entry of data.products becomes a bind
 * element that maps image, title and author to view ids and attaches a click action to the image.
 * Items are sorted once all are parsed. The static block registers the carousel's three templates
 * with the bind adapter when the class loads.
 */
package com.mivivik.library.Modules.Carousel;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarouselModule extends ListModuleInfoBase {
    public CarouselModule() {super(ModuleType.Carousel);}

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {return CarouselFragment.class;}

    @Override
    public void importDataFromJson(JSONObject jModule) throws JSONException {
        super.importDataFromJson(jModule);

        // Cleared after the base import so that a repeated import replaces the list rather than
        // appending to it.
        elements.clear();

        JSONObject data;
        JSONArray jProducts = Json.optArray(jModule, "data", "products");

        for(int i = 0 ; i < jProducts.length(); i++) {
            data = jProducts.getJSONObject(i);
            // Entries that fail the schema visibility check are skipped entirely.
            if(Schema.isModuleVisible(data.toString())) {

                BindElement el = new BindElement(6).parse(data);
                // The action is bound to the image view, so the cover is what reacts to a tap. A
                // missing action object reaches createFromJson as null, because optJSONObject
                // returns null for an absent key.
                el.addImage(R.id.l_image, data.optString("image"))
                        .addText(R.id.l_title, data.optString("title"))
                        .addText(R.id.l_author, data.optString("author"))
                        .addAction(R.id.l_image, ActionBank.createFromJson(data.optJSONObject("action")));
                elements.add(el);
            }
        }

        // Sorting uses the ordering defined by the element class, so the order of the JSON array
        // is not kept.
        Collections.sort(elements);
    }

    static {
        // Template ids 1 to 3 each pick their own item layout, and all three share
        // BindAdapterBase.
        TemplateRegisterHelper.onModule(ModuleType.Carousel)
                .withAdapter(BindAdapterBase.class)
                .checkFirstId(1501)
                .register(1, R.layout.template_carousel_1)
                .register(2, R.layout.template_carousel_2)
                .register(3, R.layout.template_carousel_3) ;
    }
}
