/*
 * Parses a collapsible list module from JSON and registers its templates. importFromJson reads the
 * header text. importDataFromJson builds the elements in one of two ways, chosen by the template
 * name. The reviews template reads a reviews array into review elements. Every other template
 * reads a data array into bind elements with image, title, description, key and value. In both
 * paths only entries that pass the schema visibility check are kept.
 */
package com.mivivik.library.Modules.CollapsibleList;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollapsibleListModule extends ListModuleInfoBase {
    /**
     * Never null after importFromJson; it is empty when the key is absent or holds null.
     */
    String headerText;

    public CollapsibleListModule() {super(ModuleType.CollapsibleList);}

    public String getHeaderText() { return headerText;    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {return CollapsibleListFragment.class;}

    @Override
    public void importFromJson(JSONObject jModule) throws JSONException {
        super.importFromJson(jModule);
        headerText = jModule.optString("header_text", "");
        // A JSON null read with optString can come back as the text null, which is turned into an
        // empty header here.
        if("null".equals(headerText)) headerText = "";
    }

    @Override
    public void importDataFromJson(JSONObject jModule) throws JSONException {
        super.importDataFromJson(jModule);

        // Cleared so that a repeated import replaces the elements.
        elements.clear();

        // The name must match the one registered for 1908. ReviewAdapter casts every item to
        // ReviewElement, so the reviews template depends on this branch producing only that type.
        if("reviews".equals(template.getName())) {

            JSONArray jReviews = Json.optArray(jModule, "reviews");
            for(int i = 0; i < jReviews.length(); i++) {
                JSONObject data = jReviews.getJSONObject(i);
                if(Schema.isModuleVisible(data.toString())) {
                    ReviewElement el = new ReviewElement().parse(data);
                    elements.add(el);
                }
            }
        } else {

            // Unlike the reviews path, a missing data array throws a JSONException here, because
            // getJSONArray is used.
            JSONArray jProducts = jModule.getJSONArray("data");
            for(int i = 0 ; i < jProducts.length(); i++) {
                JSONObject data = jProducts.getJSONObject(i);
                if(Schema.isModuleVisible(data.toString())) {
                    // Every field is bound even when absent from the entry, since optString
                    // returns an empty string for a missing key.
                    BindElement el = new BindElement(2).parse(data);
                    el.addImage(R.id.l_image, data.optString("image"))
                            .addText(R.id.l_title, data.optString("title"))
                            .addText(R.id.l_description, data.optString("description"))
                            .addText(R.id.l_key, data.optString("key"))
                            .addText(R.id.l_value, data.optString("value"));

                    elements.add(el);
                }
            }
        }
    }

    static {
        // Ids 1901 to 1907 give only a layout. 1908 adds the reviews name, ReviewAdapter and its
        // own module layout. 1909 adds the key_value name with KeyValueAdapter, and 1910 the
        // description name.
        TemplateRegisterHelper.onModule(ModuleType.CollapsibleList)
                .withAdapter(BindAdapterBase.class)
                .register(1901, R.layout.template_vertical_1)
                .register(1902, R.layout.template_vertical_2)
                .register(1903, R.layout.template_vertical_3)
                .register(1904, R.layout.template_vertical_4)
                .register(1905, R.layout.template_vertical_5)
                .register(1906, R.layout.template_vertical_6)
                .register(1907, R.layout.template_vertical_7)
                .register(1908, "reviews", R.layout.template_collapsible_8, ReviewAdapter.class, R.layout.module_collapsable_list_8_reviews)
                .register(1909, "key_value", R.layout.template_collapsible_9, KeyValueAdapter.class)
                .register(1910, "description", R.layout.template_collapsible_10)
                ;
    }

}
