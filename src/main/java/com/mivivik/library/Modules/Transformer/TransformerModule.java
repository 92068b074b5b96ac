/*
 * Describes the Transformer module and registers its three templates with their adapters. It reads
 * the column count from the configuration JSON and the product elements from the data JSON.
 * TransformerFragment is named as the class that displays the module.
 */
package com.mivivik.library.Modules.Transformer;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.Transformer.adapters.FavouritesProductAdapter;
import com.mivivik.library.Modules.Transformer.adapters.ProductAdapter;
import com.mivivik.library.Modules.Transformer.adapters.ProductAdapterWithPrice;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Screen;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransformerModule extends ListModuleInfoBase {
    int columns;
    boolean showNoResults;

    static {
        // Runs once when the class is initialised. The base height is the screen height in dp
        // minus 132, so an 800 dp screen gives 668 dp.
        TemplateRegisterHelper.onModule(ModuleType.Transformer)
                .withBaseHeightDp(Screen.pxToDp(Screen.getScreenSize().y) - 132)
                .register(2401, "products", -1, ProductAdapter.class)
                .register(2402, "favourites", -1, FavouritesProductAdapter.class)
                .register(2403, "productsWPrice", -1, ProductAdapterWithPrice.class);
    }

    public TransformerModule() {
        super(ModuleType.Transformer);
    }

    public int getColumns() {
        return this.columns;
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return TransformerFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);
        // Defaults to 2 columns when the key is absent.
        this.columns = json.optInt("columns", 2);
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);
        // Clearing first keeps a reimport from duplicating elements.
        this.elements.clear();

        JSONArray array = Json.optArray(json, "data", "products", "elements");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jobj = array.getJSONObject(i);

            // Only entries accepted by Schema.isModuleVisible are kept. Each one is given this
            // module's action through setNullAction.
            if(Schema.isModuleVisible(jobj.toString()))
                this.elements.add(new ProductElement().parse(jobj).setNullAction(this.action));

        }
        // The empty flag is taken from the filtered count. The elements are then sorted by their
        // natural order.
        this.showNoResults = this.elements.size() == 0;
        Collections.sort(this.elements);
    }


}
