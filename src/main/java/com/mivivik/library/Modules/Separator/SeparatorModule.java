/*
 * Describes a separator module: it registers its template at class load, names SeparatorFragment
 * as its view, and reads the id of the module whose visibility the separator follows.
 */
package com.mivivik.library.Modules.Separator;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SeparatorModule extends BaseModuleInfo {

	static {
		TemplateRegisterHelper
				.onModule(ModuleType.Separator)
				.register(78701);
	}

	int parentId;

	public SeparatorModule() {
		super(ModuleType.Separator);
	}

	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		return SeparatorFragment.class;
	}

	@Override
	public void importFromJson(JSONObject json) throws JSONException {
		super.importFromJson(json);
		// Defaults to -1 when parent_id is absent.
		parentId = json.optInt("parent_id", -1);
	}
}
