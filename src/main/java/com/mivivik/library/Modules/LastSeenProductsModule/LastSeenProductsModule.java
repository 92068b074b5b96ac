/*
 * Describes the last-seen products module, whose list comes from the local history table rather
 * than from fetched data. The static block registers template 11301 with the strike-through
 * product adapter, a base height and a layout. importFromJson builds a header only for that
 * template. loadElementsLocally rebuilds the element list from the product JSON stored in each
 * history row.
 */
package com.mivivik.library.Modules.LastSeenProductsModule;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.adapter.StrikeThroughtProductAdapter;
import com.mivivik.library.Custom.entity.ModuleHeader;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.models.internal.LastSeenHistory;
import com.mivivik.library.DataSources.sources.SmykRoomDatabase;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LastSeenProductsModule extends ListModuleInfoBase {

    static {
        // Runs once when the class loads, so the template is registered before any instance
        // imports its JSON.
        TemplateRegisterHelper.onModule(ModuleType.LastSeenProducts)
                .withAdapter(StrikeThroughtProductAdapter.class)
                .withBaseHeightDp(100)
                .register(11301, 286, R.layout.template_last_seen_default);
    }

    public ModuleHeader header;

    public LastSeenProductsModule() {
        super(ModuleType.LastSeenProducts);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return LastSeenProductsFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);

        if (isTemplateOneOf(11301)) {
            JSONObject headerJson = json.optJSONObject("header");
            // A "header" object takes priority. Otherwise the header is built from "header_text",
            // which optString turns into "" when that key is absent, so header is never null for
            // template 11301.
            header = headerJson != null
                    ? new ModuleHeader(headerJson)
                    : new ModuleHeader(json.optString("header_text"), null, null, null);
        }
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);
    }

    public void loadElementsLocally() {
        try {
            // Clearing first keeps repeated loads from adding the same products twice.
            elements.clear();
            List<LastSeenHistory> history = SmykRoomDatabase.lastSeenHistoryDao().getLastSeenHistory();
            for (LastSeenHistory product : history) {
                // A single malformed stored JSON throws, and the catch empties the whole list, so
                // a partial list is never kept.
                JSONObject object = new JSONObject(product.getJson());
                elements.add(new ProductElement().parse(object));
            }

            // The order comes from ProductElement's natural ordering, not from the order the
            // database returns.
            Collections.sort(elements);
        } catch (JSONException ex) {
            Log.exs(ex);
            elements.clear();
        }
    }
}
