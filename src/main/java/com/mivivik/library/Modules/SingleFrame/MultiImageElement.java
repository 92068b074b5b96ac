/*
 * Builds a bind element for the multi-image template from the whole module JSON rather than from a
 * single item. Entries of "data" are ordered by their "order" key. The first entry goes to the
 * large left image with its title and base fields. The rest are spread over column slots chosen by
 * the entry count, matching the layouts MultiImageAdapter shows for 3, 4 and 5 images.
 */
package com.mivivik.library.Modules.SingleFrame;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiImageElement extends BindElement {

	@Override
	public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {

		JSONArray data = json.getJSONArray("data");
		BaseModuleElement parse;

		// The size is taken before sorting and decides which slots get filled.
		int size = data.length();
		List list = new ArrayList();
		for (int i = 0; i < data.length(); i++) {
			list.add(data.getJSONObject(i));
		}
		// Sorts ascending by "order". Entries without the key get Integer.MAX_VALUE and sink to
		// the end, and Collections.sort is stable, so ties keep their input order. For example,
		// orders [2, missing, 1] become [1, 2, missing].
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject lhs, JSONObject rhs) {
				return ((Integer) lhs.optInt("order", Integer.MAX_VALUE)).compareTo(rhs.optInt("order", Integer.MAX_VALUE));
			}
		});
		JSONArray sorted = new JSONArray(list);

		// optJSONObject returns null past the end of the array, so with three entries the last two
		// are null. Each one is only read in a case that has enough entries.
		JSONObject item_first_col = sorted.optJSONObject(0);
		JSONObject item_second_col = sorted.optJSONObject(1);
		JSONObject item_third_col = sorted.optJSONObject(2);
		JSONObject item_third_col_third_row = sorted.optJSONObject(3);
		JSONObject item_third_col_fourth_row = sorted.optJSONObject(4);

		addImage(R.id.l_image, item_first_col.optString("image"));
		addAction(R.id.l_image, ActionBank.createFromJson(item_first_col.optJSONObject("action")));

		// With three sorted entries A, B and C, A goes to l_image, B to fc_f_image and C to
		// fc_s_image. Any size other than 3, 4 or 5 fills only l_image.
		switch (size) {
			case 5:
				addImage(R.id.fc_f_image, item_second_col.optString("image"));
				addAction(R.id.fc_f_image, ActionBank.createFromJson(item_second_col.optJSONObject("action")));
				addImage(R.id.sc_f_image, item_third_col.optString("image"));
				addAction(R.id.sc_f_image, ActionBank.createFromJson(item_third_col.optJSONObject("action")));
				addImage(R.id.sc_s_image, item_third_col_third_row.optString("image"));
				addAction(R.id.sc_s_image, ActionBank.createFromJson(item_third_col_third_row.optJSONObject("action")));
				addImage(R.id.fc_s_image, item_third_col_fourth_row.optString("image"));
				addAction(R.id.fc_s_image, ActionBank.createFromJson(item_third_col_fourth_row.optJSONObject("action")));
				break;
			case 4:
				addImage(R.id.sc_f_image, item_second_col.optString("image"));
				addAction(R.id.sc_f_image, ActionBank.createFromJson(item_second_col.optJSONObject("action")));
				addImage(R.id.sc_s_image, item_third_col.optString("image"));
				addAction(R.id.sc_s_image, ActionBank.createFromJson(item_third_col.optJSONObject("action")));
				addImage(R.id.sc_t_image, item_third_col_third_row.optString("image"));
				addAction(R.id.sc_t_image, ActionBank.createFromJson(item_third_col_third_row.optJSONObject("action")));
				break;
			case 3:
				addImage(R.id.fc_f_image, item_second_col.optString("image"));
				addAction(R.id.fc_f_image, ActionBank.createFromJson(item_second_col.optJSONObject("action")));
				addImage(R.id.fc_s_image, item_third_col.optString("image"));
				addAction(R.id.fc_s_image, ActionBank.createFromJson(item_third_col.optJSONObject("action")));
				break;

		}
		// Base parsing and the title both use the first sorted entry, not the module JSON.
		parse = super.parse(item_first_col);
		addText(R.id.l_title, item_first_col.optString("title"));
		return (T) parse;
	}
}
