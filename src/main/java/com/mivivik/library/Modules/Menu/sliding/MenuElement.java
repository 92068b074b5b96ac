/*
 * Reads one sliding-menu entry from a JSON object after the base class has parsed its shared
 * fields.
 */
package com.mivivik.library.Modules.Menu.sliding;

import com.mivivik.library.Core.module.BaseModuleElement;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuElement extends BaseModuleElement {
	public int type;
	public String title;
	public String image;
	public int parentId;
	public boolean needLogin;
	
	@Override
	public <T extends BaseModuleElement> T parse(JSONObject jsonData)
			throws JSONException {
		T element = super.parse(jsonData);

		title = jsonData.optString("title", "");
		image = jsonData.optString("image");
		// A missing "parent" gives -1, which the menu fragment uses as the id of the top level.
		parentId = jsonData.optInt("parent", -1);
		type = jsonData.optInt("type");
		// The flag is true only when "need_login" equals 1, and a missing key counts as 0.
		needLogin = jsonData.optInt("need_login", 0) == 1;
		
		return element;
	}
}
