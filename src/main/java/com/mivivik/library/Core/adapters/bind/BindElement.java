/*
 * Module element carrying an ordered list of bindings (view id, type, data) that
 * BindAdapterBase.bindDataTo applies in insertion order. Builder methods append bindings. addText,
 * addSpannableText and addImage also append an ACTION binding for the same view when the element's
 * action is already set, so the action must be set before those calls for the view to be
 * clickable. parse reads bindings from the "bind_data" array under keys "_1", "_2" and "_3".
 * export writes them back, skipping ACTION and Spannable data.
 */
package com.mivivik.library.Core.adapters.bind;

import android.text.Spannable;
import android.view.View;

import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindElement extends BaseModuleElement {
	protected ArrayList<BindData> bindings;

	public BindElement() {
		bindings = new ArrayList<>(5);
	}

	/**
	 * The size is only the initial capacity.
	 */
	public BindElement(int size) {
		bindings = new ArrayList<>(size);
	}

	public BindElement addText(int holderId, int stringId) {
		return addText(holderId, Tools.Res.string(stringId));
	}

	/**
	 * Null text adds nothing, and the string "null" is stored as an empty string.
	 */
	public BindElement addText(int holderId, String text) {
		if (text != null) {
			bindings.add(new BindData(holderId, BindType.TEXT, emptyCheck(text)));
			if(action != null){
				addAction(holderId, action);
			}
		}
		return this;
	}

	public BindElement addSpannableText(int holderId, Spannable text) {
		if (text != null) {
			bindings.add(new BindData(holderId, BindType.TEXT, text));
			if(action != null){
				addAction(holderId, action);
			}
		}
		return this;
	}

	public BindElement addImage(int holderId, String image) {
		if (image != null) {
			bindings.add(new BindData(holderId, BindType.IMAGE, emptyCheck(image)));
			if(action != null){
				addAction(holderId, action);
			}
		}
		return this;
	}

	public BindElement setBackground(int holderId, int drawableRes) {
		// Stored as an int; after an export and parse round trip it comes back as a String, which
		// bindDataTo parses either way.
		bindings.add(new BindData(holderId, BindType.BACKGROUND, drawableRes));
		return this;
	}

	public BindElement addAction(int holderId, IAction action) {
		if (action != null) {
			bindings.add(new BindData(holderId, BindType.ACTION, action));
		}
		return this;
	}

	public BindElement setVisibleOrGone(int holderId, boolean condition) {
		bindings.add(new BindData(holderId, BindType.VISIBILITY, condition ? View.VISIBLE : View.GONE));
		return this;
	}

	public BindElement setVisibleOrInvisible(int holderId, boolean condition) {
		bindings.add(new BindData(holderId, BindType.VISIBILITY, condition ? View.VISIBLE : View.INVISIBLE));
		return this;
	}

	@Override
	public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
		BaseModuleElement element = super.parse(json);
		// A missing array adds no bindings. Data is always read back with optString, so numbers
		// return as Strings, and unknown type codes become TEXT.
		JSONArray array = Json.optArray(json, "bind_data");
		if (array == null) {
			array = new JSONArray();
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject data = array.optJSONObject(i);
			BindType type = BindType.fromInt(data.optInt("_2"));
			bindings.add(new BindData(data.optInt("_1"), type, data.optString("_3")));
		}
		return (T) element;
	}

	/**
	 * JSON errors are printed and this element is returned with whatever was parsed before the
	 * failure.
	 */
	public <Y> Y parseOpt(String str) {
		try {
			parse(new JSONObject(str));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (Y) this;
	}

	@Override
	public JSONObject export() throws JSONException {
		JSONObject json = super.export();
		JSONArray array = new JSONArray();
		for (BindData data : bindings) {
			// Actions and Spannables are not written, so after a round trip the text keeps no
			// click action or styling.
			if (data.type == BindType.ACTION || data.data instanceof Spannable ) {
				continue;
			}
			JSONObject object = new JSONObject();
			object.put("_1", data.id);
			object.put("_2", data.type.getType());
			object.put("_3", data.data);
			array.put(object);
		}
		json.put("bind_data", array);
		return json;
	}

	public String emptyCheck(String text) {
		return text.equals("null") ? "" : text;
	}

	class BindData {
		BindType type;
		Object data;
		int id;

		public BindData(int id, BindType type, Object data) {
			this.id = id;
			this.type = type;
			this.data = data;
		}
	}
}
