/*
 * Holds the title and description for the Regulation module and points the framework at
 * RegulationFragment to display them. The static block registers the Regulation template once,
 * when the class is first loaded. importFromJson fills both strings after the base fields are
 * read.
 */
package com.mivivik.library.Modules.Regulation;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class RegulationModule extends BaseModuleInfo {

    static {
        TemplateRegisterHelper.onModule(ModuleType.Regulation).withBaseHeightDp(0).checkFirstId(3001).register(1);
    }

    /**
     * Package-private so RegulationFragment can read them directly.
     */
    String rulesTitle, rulesDescription;

    public RegulationModule() {
        super(ModuleType.Regulation);
    }

    @Override public Class<? extends BaseModuleFragment> getFragmentClass() {
        return RegulationFragment.class;
    }

    @Override public void importFromJson(final JSONObject json) throws JSONException {
        // The base fields are imported first, then the two text fields are read from the keys
        // "title" and "description".
        super.importFromJson(json);

        rulesTitle = Json.optString(json, "title");
        rulesDescription = Json.optString(json, "description");
    }
}
