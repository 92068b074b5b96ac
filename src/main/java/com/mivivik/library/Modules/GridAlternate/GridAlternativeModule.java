/*
 * Describes a grid module: it registers the grid template layouts, reads the column count, layer
 * and an optional discount block from the module JSON, and turns the data JSON into a sorted list
 * of product or generic bind elements. Templates 1705 and 1707 are handled apart: they use
 * GridWithFiltersFragment and the CONTENT_SINGLE layer, and 1707 can also carry a discount model.
 * All other templates display through GridAlternativeFragment.
 */
package com.mivivik.library.Modules.GridAlternate;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.GridAlternate.discount.GridAlternativeDiscountModel;
import com.mivivik.library.Modules.GridAlternate.products.GridWithFiltersFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GridAlternativeModule extends ListModuleInfoBase {
	static {
		// Runs once at class load; 1705 and 1707 are registered without a layout, and the base
		// height is the screen height in dp minus 132.
		TemplateRegisterHelper.onModule(ModuleType.Grid).withAdapter(BindAdapterBase.class)
				.withBaseHeightDp(Screen.pxToDp(Screen.getScreenSize().y) - 132)
				.register(1701, R.layout.template_grid_1)
				.register(1702, R.layout.template_grid_7)
				.register(1703, R.layout.template_grid_3)
				.register(1704, R.layout.template_grid_4)
				.register(1705)
				.register(1707)
				.register(1708, R.layout.template_grid_2);
	}

	public int columns;

	public int getColumns() {
		return columns;
	}

	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		if(isTemplateOneOf(1705, 1707)) {
			return GridWithFiltersFragment.class;
		}

		return GridAlternativeFragment.class;
	}

	public GridAlternativeModule() {
		super(ModuleType.Grid);
	}

	@Override
	public void importFromJson(JSONObject data) throws JSONException {
		super.importFromJson(data);
		// A missing columns key gives 2.
		columns = data.optInt("columns", 2);

		if (isTemplateOneOf(1707)) {
			String promotion_name = Tools.Json.getStringOrNull("promotion_name", data);
			String promotion_description = Tools.Json.getStringOrNull("promotion_description", data);
			String promotion_code = Tools.Json.getStringOrNull("coupon_code", data);

			// A discount model is created when at least one of name, description or coupon code is
			// non-empty; otherwise discountModel keeps its previous value, which is null on a
			// fresh module.
			if ((promotion_name != null && !promotion_name.isEmpty())
					|| (promotion_description != null && !promotion_description.isEmpty())
					|| (promotion_code != null && !promotion_code.isEmpty())) {
				discountModel = new GridAlternativeDiscountModel(promotion_name, promotion_description, promotion_code);
			}
		}

		if (isTemplateOneOf(1705, 1707)) {
			moduleLayer = TargetLayer.CONTENT_SINGLE;
		}
	}

	@Override
	public void importDataFromJson(JSONObject data) throws JSONException {
		super.importDataFromJson(data);
		// Cleared first so that a re-import replaces the list instead of appending to it.
		elements.clear();

		// Product parsing is chosen by template or by the presence of a products key; for example,
		// template 1703 data holding both data and products reads the data array but parses each
		// item as a ProductElement.
		boolean isProduct = isTemplateOneOf(1702, 1705, 1707, 1708) || data.has("products");
		JSONArray dataArray;
		// data takes precedence over products when both exist; with neither key the loop below
		// runs zero times.
		if (data.has("data")) {
			dataArray = data.optJSONArray("data");
		} else if (data.has("products")) {
			dataArray = data.optJSONArray("products");
		} else {
			dataArray = new JSONArray();
		}

		for (int i = 0; i < dataArray.length(); i++) {
			JSONObject item = dataArray.getJSONObject(i);

			// Items the schema reports as not visible are skipped.
			if (!Schema.isModuleVisible(item.toString())) continue;

			if (isProduct) {
				elements.add(new ProductElement().parse(item));
			} else {
				// Generic items bind image, title and subtitle to fixed view ids, reading missing
				// keys through optString.
				elements.add(
						((BindElement) new BindElement()
								.parse(item))
								.addImage(R.id.l_image, item.optString("image"))
								.addText(R.id.l_title, item.optString("title"))
								.addText(R.id.l_sub_title, item.optString("subtitle"))
								.parse(item)

				);
			}
		}
		// Sorts by the elements' natural ordering, so the JSON order is not necessarily kept.
		Collections.sort(elements);

	}

	private GridAlternativeDiscountModel discountModel;

	/**
	 * Null unless template 1707 supplied at least one non-empty promotion field.
	 */
	public GridAlternativeDiscountModel getDiscountModel() {
		return discountModel;
	}
}
