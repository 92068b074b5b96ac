/*
 * Module description for the multi-level menu. It names MultiLevelMenuFragment as its screen and
 * registers a template for its type once, when the class loads. It turns the JSON "data" array
 * into the tree root that the fragment later passes to the adapter.
 */
package com.mivivik.library.Modules.MultiLevelMenu;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.MultiLevelMenu.model.MenuElement;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiLevelMenuModule extends BaseModuleInfo {
    /**
     * Starts as a parentless empty element, so a module that never imported data still has a root
     * to show.
     */
    MultiElement root = new MultiElement(null);

    public MultiLevelMenuModule() {
        super(ModuleType.MultiLevelMenu);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return MultiLevelMenuFragment.class;
    }

    static {
        TemplateRegisterHelper.onModule(ModuleType.MultiLevelMenu)
                .withBaseHeightDp(-1)
                .checkFirstId(2701)
                .register(1);
    }

    @Override
    public void importDataFromJson(JSONObject jsonObject) throws JSONException {
        super.importDataFromJson(jsonObject);
        // Runs after the base class has read its own fields, and replaces the whole tree rather
        // than merging into it.
        root = MenuElement.createRootElement(Json.optArray(jsonObject, "data"));
    }
}
