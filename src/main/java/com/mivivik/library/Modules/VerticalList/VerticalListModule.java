/*
 * Describes the vertical list module: it registers its templates, parses header and items from
 * JSON, and chooses the list adapter by template. importFromJson reads the header title.
 * importDataFromJson rebuilds the element list from the returned array, filters and sorts it, and
 * createAdapter then supplies the adapter that VerticalListFragment fills with these elements.
 * Items become ProductElements when the data has a "products" key. Otherwise they become generic
 * elements whose images and texts are mapped onto view ids.
 */
package com.mivivik.library.Modules.VerticalList;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.recycler.BindRecyclerAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.VerticalList.adapters.ProductWithPriceRecyclerAdapter;
import com.mivivik.library.Modules.VerticalList.adapters.ProductWithoutPriceRecyclerAdapter;
import com.mivivik.library.Modules.VerticalList.adapters.VerticalRecyclerAdapter;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Screen;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerticalListModule extends ListModuleInfoBase {
    /**
     * Stays empty unless the JSON carries a "header" object; VerticalListFragment shows it.
     */
    public String headerText = "";


    public BindRecyclerAdapter<BindElement> createAdapter(BaseModuleFragment fragment) {
        // Templates 1402, 1404 and 1408/1410 get specialised adapters; any other template falls
        // through to a plain BindRecyclerAdapter on the template's layout.
        if (isTemplateOneOf(1402))
            return new VerticalRecyclerAdapter(fragment, this, getTemplate().getLayout());
        else if (isTemplateOneOf(1404))
            return new ProductWithPriceRecyclerAdapter(fragment, this, getTemplate().getLayout());
        else if (isTemplateOneOf(1408, 1410))
            return new ProductWithoutPriceRecyclerAdapter(fragment, this, getTemplate().getLayout());
        return new BindRecyclerAdapter<>(fragment, this, getTemplate().getLayout());
    }

    public VerticalListModule() {
        super(ModuleType.VerticalList);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return VerticalListFragment.class;
    }

    static {
        // Runs once when the class is first loaded. The base height is the screen height in dp
        // minus 132; for example, an 800 dp screen gives 668. Template 1410 reuses the 1408 row
        // layout and also names a module layout with a header.
        TemplateRegisterHelper.onModule(ModuleType.VerticalList)
            .withBaseHeightDp(Screen.pxToDp(Screen.getScreenSize().y) - 132)
            .register(1401, R.layout.template_vertical_1)
            .register(1402, R.layout.template_vertical_2)
            .register(1403, R.layout.template_vertical_3)
            .register(1404, R.layout.template_vertical_4)
            .register(1405, R.layout.template_vertical_5)
            .register(1406, R.layout.template_vertical_6)
            .register(1407, R.layout.template_vertical_7)
            .register(1408, R.layout.template_vertical_8)
            .register(1410, R.layout.template_vertical_8, R.layout.module_vertical_scroll_with_header);
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);
        // Only a present "header" key changes headerText; a missing "title" inside it yields an
        // empty string through optString.
        if (json != null && json.has("header")) {
            headerText = Json.optObject(json,"header").optString("title");
        }
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);

        // Clearing first makes each data import replace the list instead of appending to it.
        elements.clear();
        // The element type depends only on whether a "products" key exists, not on which array
        // optArray returns.
        boolean productsJson = json.has("products");
        JSONArray item = Json.optArray(json, "data", "products", "couponPromotions", "offersPromotions");

        for (JSONObject obj : Json.iterate(item)) {
            // Each item is checked on its JSON text, and items that are not visible are dropped.
            if (Schema.isModuleVisible(obj.toString())) {
                if (productsJson) {
                    elements.add(new ProductElement().parse(obj));
                } else {
                    // Missing fields come back as empty strings, so valid_from_to is just "-" when
                    // both dates are absent. Only a short description that is given replaces the
                    // description.
                    BindElement element = ((BindElement) new BindElement(2).parse(obj))
                        .addImage(R.id.l_image, obj.optString("image"))
                        .addImage(R.id.marked_img, obj.optString("Znacznik"))
                        .addText(R.id.valid_from_to, obj.optString("WazneOd").concat("-").concat(obj.optString("WazneDo")))
                        .addText(R.id.promotion_type_label, obj.optString("RodzajPromocji"))
                        .addText(R.id.product_name, obj.optString("OznaczenieUzgodnienia"))
                        .addText(R.id.promotion_description, obj.optString("ZewOznaczenieUzgodnienia"))
                        .addText(R.id.l_title, obj.optString("title"))
                        .addText(R.id.l_description, obj.optString("description"))
                        .addText(R.id.l_description, obj.optString("short_description", null));
                    elements.add(element);
                }
            }
        }
        // Sorting uses the elements' natural ordering after all items are added, so JSON order is
        // kept only among elements that compare equal, since Collections.sort is stable.
        Collections.sort(elements);
    }

}
