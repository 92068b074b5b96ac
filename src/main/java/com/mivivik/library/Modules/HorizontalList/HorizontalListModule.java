/*
 * Describes the horizontal-list module. It registers templates 1301–1308 with their layouts and
 * adapters, and parses the module's config and item data from JSON. importFromJson reads
 * configuration, including a header for some templates. importDataFromJson rebuilds the sorted
 * element list and drops the product whose page is currently open. getFragmentClass ties the
 * module to HorizontalListFragment.
 */
package com.mivivik.library.Modules.HorizontalList;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.adapter.StrikeThroughtProductAdapter;
import com.mivivik.library.Custom.entity.ModuleHeader;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.HorizontalList.models.CoverElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalListModule extends ListModuleInfoBase{
    static {
        // Runs once, when the class is first loaded; each register call ties a template id to its
        // item layout and, for some ids, an adapter class and a module layout.
        TemplateRegisterHelper.onModule(ModuleType.HorizontalList).withAdapter(BindAdapterBase.class).withBaseHeightDp(100)
            .register(1301, 50, R.layout.template_horizontal_1)
            .register(1302, 70, "banner_bar", R.layout.template_horizontal_2, BindAdapterBase.class)
            .register(1303, 235, R.layout.template_horizontal_3)
            .register(1304, 286, R.layout.template_horizontal_4, StrikeThroughtProductAdapter.class, R.layout.module_horizontal_scroll_with_header)
            .register(1305, 65, R.layout.template_horizontal_5, BindAdapterBase.class)
            .register(1306, 190, R.layout.template_horizontal_6, StrikeThroughtProductAdapter.class)
            .register(1307, 235, R.layout.template_horizontal_7, StrikeThroughtProductAdapter.class, R.layout.module_horizontal_scroll_with_header)
            .register(1308, 190, R.layout.template_horizontal_cover_with_promo, BindAdapterBase.class, R.layout.module_horizontal_scroll_with_base_header)
        ;
    }

    public HorizontalListModule(){
        super(ModuleType.HorizontalList);
    }

    /**
     * Null unless the template is 1302, 1304 or 1307.
     */
    public ModuleHeader header;

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return HorizontalListFragment.class;
    }

    @Override
    public void importFromJson(JSONObject o) throws JSONException {
        super.importFromJson(o);

        // Templates 1304 and 1307 read a nested "header" object, while 1302 builds one from flat
        // string fields that default to "".
        if (isTemplateOneOf(1304, 1307)){
            header = new ModuleHeader(o.optJSONObject("header"));
        }
        if (isTemplateOneOf(1302)){
            header = new ModuleHeader(
                    o.optString("header", ""),
                    o.optString("subheader", ""),
                    o.optString("image", ""),
                    null
            );
        }
    }

    @Override
    public void importDataFromJson(JSONObject o) throws JSONException {
        super.importDataFromJson(o);
        // Clearing first makes each data load replace the list instead of appending to it.
        elements.clear();

        JSONArray array = Json.optArray(o, "data", "products");

        // Whether items are products depends on the response having a "products" key, not on the
        // template.
        boolean isProducts = o.has("products");
        boolean isCover = isTemplateOneOf(1308);

        String sid = "";

        // The sid is read only when the page at -1 is a product page; otherwise it stays "".
        if (Page.isOnPage(-1, SpecialPage.ProductPage)) {
            sid = (String) Page.param("caller_sid");
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject e = array.getJSONObject(i);
            if(Schema.isModuleVisible(e.toString())) {
                if (isProducts) {
                    // skip the product whose page is currently shown
                    if(String.valueOf(((ProductElement) new ProductElement().parse(e)).numericId).equals(sid)){
                        continue;
                    }
                    elements.add(new ProductElement().parse(e));
                } else {
                    // The cover type applies only to non-product data, so products become
                    // ProductElement even on template 1308.
                    if (isCover) {
                        elements.add(new CoverElement().parse(e));
                    } else {
                        elements.add(new ProductElement().parse(e));
                    }
                }
            }
        }
        // Elements are sorted by their own natural ordering after filtering.
        Collections.sort(elements);
    }
}
