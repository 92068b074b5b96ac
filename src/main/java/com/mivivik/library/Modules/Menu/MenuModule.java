/*
 * Describes the overlay menu module, which MultiMenuFragment displays. It registers templates 1
 * (named "MultiMenu"), 2 and 3 with the menu element adapter. importFromJson reads the header
 * text, and importDataFromJson replaces the menu tree built from the "data" array.
 */
package com.mivivik.library.Modules.Menu;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.Menu.multimenu.MultiMenuFragment;
import com.mivivik.library.Modules.Menu.sliding.MenuElementAdapter;
import com.mivivik.library.Modules.Menu.sliding.MenuElementsList;
import com.mivivik.library.Modules.MultiLevelMenu.model.MenuElement;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuModule extends BaseModuleInfo {
	static {
		TemplateRegisterHelper.onModule(ModuleType.Menu)
				.withAdapter(MenuElementAdapter.class)
				.withBaseHeightDp(-1)
				.checkFirstId(1101)
				.register(1, "MultiMenu")
				.register(2)
				.register(3);
	}
	public String headerText = "";

	MenuElementsList elements = new MenuElementsList();
	/**
	 * Starts as an empty root, so getRoot returns a non-null tree before any data is imported.
	 */
	MultiElement root = new MultiElement(null);

	public MenuModule() {
		super(ModuleType.Menu, TargetLayer.OVERLAY_MENU);
	}

	@Override
	public void importFromJson(JSONObject json) throws JSONException {
		super.importFromJson(json);
		// A missing header_text becomes "" rather than null.
		headerText = json.optString("header_text", "");
	}

	@Override
	public void importDataFromJson(JSONObject json) throws JSONException {
		// Each data import replaces the whole tree. The base implementation is not called here.
		root = MenuElement.createRootElement(Json.optArray(json, "data"));
	}

	public MenuElementsList getElements() {
		return elements;
	}

	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		return MultiMenuFragment.class;
	}

	public MultiElement getRoot() {
		return root;
	}
}
