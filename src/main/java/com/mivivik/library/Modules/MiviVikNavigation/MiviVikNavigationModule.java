/*
 * Describes the top-layer navigation bar module. It registers its templates, reads a title and a
 * scan URL from JSON, and chooses which fragment draws it. importFromJson should run before
 * getFragmentClass, because it forces the template to 11401 or 11402. It also swaps a plain search
 * action for the dialog variant that the fragments bind.
 */
package com.mivivik.library.Modules.MiviVikNavigation;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Actions.ActionSearchShowDialog;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.MiviVikNavigation.fragments.MiviVikNavigationFragment;
import com.mivivik.library.Modules.MiviVikNavigation.fragments.MiviVikNavigationSearchFragment;
import com.mivivik.library.Utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class MiviVikNavigationModule extends BaseModuleInfo {

    static {
        // Runs once at class load: it gives the module type a 50 dp base height, passes 11401 to
        // checkFirstId and registers two variants, the second labelled "Search".
        TemplateRegisterHelper.onModule(ModuleType.MiviVikNavigation).withBaseHeightDp(50)
                .checkFirstId (11401)
                .register(1)
                .register(2, "Search");
    }

    /**
     * Falls back to MiviVikNavigationFragment.DEFAULT_TITLE when the JSON has no title_text.
     */
    public String titleText;
    /**
     * Read from the JSON key spelled cover_scann_url.
     */
    public String cover_scan_url;

	public MiviVikNavigationModule() {
        super(ModuleType.MiviVikNavigation, TargetLayer.TOP);
	}

	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		// Only template 11402 gets the search fragment; 11401 and every other template get the
		// plain bar.
		if (isTemplateOneOf(11402)) {
			return MiviVikNavigationSearchFragment.class;
		} else {
			return MiviVikNavigationFragment.class;
		}
	}

	@Override
	public void importFromJson(JSONObject jsonObject) throws JSONException {
		super.importFromJson(jsonObject);
		// Overrides whatever position the base import set.
		position = -1;
		// A null template, or one outside 11401 and 11402, is replaced by the template for 11401.
		if (template == null || isNotTemplateOneOf(11402, 11401) ) {
			template = TemplateBank.getTemplateFromId(11401);
		}

		// optString returns null for a missing key, and Util.defaultVal then chooses between that
		// and a fixed URL.
		cover_scan_url = Util.defaultVal(jsonObject.optString("cover_scann_url", null), "http://imgrec.example");
		// This must follow super.importFromJson, which sets action. A plain ActionSearch is
		// rebuilt as ActionSearchShowDialog with the scan URL.
		if (action instanceof ActionSearch) {
			this.action = ActionSearchShowDialog.from(action, cover_scan_url);
		}

		titleText = jsonObject.optString("title_text", MiviVikNavigationFragment.DEFAULT_TITLE);
	}
}
