/*
 * Describes the single-frame module. Class loading registers its templates and adapters,
 * importFromJson reads the header text, and importDataFromJson turns the data into one element
 * whose bindings depend on the template. SingleFrameFragment reads element and needReFetch from
 * here, and MultiImageAdapter reads imagesCount.
 */
package com.mivivik.library.Modules.SingleFrame;

import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.SingleFrame.Button.ButtonAdapter;
import com.mivivik.library.Modules.SingleFrame.Button.ButtonElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleFrameModule extends BaseModuleInfo {

	static {
		// withAdapter applies to the registrations that follow it. Templates 1801 to 1806 before
		// the switch use BindAdapterBase, 1807 is given MultiImageAdapter explicitly, and 1805 is
		// registered after switching to ButtonAdapter.
		TemplateRegisterHelper
				.onModule(ModuleType.SingleFrame)
				.withAdapter(BindAdapterBase.class)
				.register(1801, 80, R.layout.template_single_frame_1)
				.register(1802, 50, R.layout.template_single_frame_2)
				.register(1803, 55, R.layout.template_single_frame_3)
				.register(1804, 50, R.layout.template_single_frame_4)
				.register(1806, 190, R.layout.template_single_frame_6)
				.register(1807, 50, R.layout.template_single_frame_7, MultiImageAdapter.class)
				.withAdapter(ButtonAdapter.class)
				.register(1805, 55, R.layout.template_single_frame_button_default);
	}

	String headerText;
	protected BaseModuleElement element;
	int imagesCount = 0;
	public IAction firstAction;
	/**
	 * SingleFrameFragment reads this to choose between reporting a failed order load and
	 * attempting a re-login.
	 */
	boolean needReFetch = false;

	public SingleFrameModule() {
		super(ModuleType.SingleFrame);
	}

	public BaseModuleElement getElement() {
		return element;
	}

	@Override
	public Class<? extends BaseModuleFragment> getFragmentClass() {
		return SingleFrameFragment.class;
	}

	@Override
	public void importFromJson(JSONObject json) throws JSONException {
		super.importFromJson(json);
		// Used only by the multi-image template, where it becomes the l_header_text binding.
		headerText = json.optString("header_text", "");
	}

	@Override

	public void importDataFromJson(JSONObject json) throws JSONException {
		super.importDataFromJson(json);

		JSONArray dataArray = Json.optArray(json, "data");
		JSONObject item = dataArray.optJSONObject(0);

		// Without a first item, or when Schema reports it not visible, the method returns and
		// element keeps its previous value, which is null on the first import.
		if (item == null || !Schema.isModuleVisible(item.toString())) return;

		if (isTemplateOneOf(1805)) {
			element = new ButtonElement().parse(item);
			firstAction = element.action;
		} else if (isTemplateOneOf(1807)) {
			// The header text is added before parse, and parse receives the whole JSON because
			// MultiImageElement reads every data entry itself. imagesCount then records the entry
			// count that MultiImageAdapter switches on.
			element = new MultiImageElement()
					.addText(R.id.l_header_text, headerText)
					.parse(json);
			imagesCount = json.getJSONArray("data").length();
		} else {
			element = ((BindElement) new BindElement(6)
					.parse(item))
					.addImage(R.id.l_image, item.optString("image"))
					.addText(R.id.l_title, item.optString("title"))
					.addText(R.id.l_description, item.optString("description"))
					.addText(R.id.l_phone_number, item.optString("phone_number"))
					.addText(R.id.l_hours_opening, item.optString("opening_hour_week"))
					.addText(R.id.l_hours_closing, item.optString("opening_hours_weekend"));
			// For this template the element's action is moved onto the button view and cleared
			// from the element, so it is bound only to l_button_action.
			if (isTemplateOneOf(1806)) {
				((BindElement) element.cast()).addText(R.id.l_button_action, item.optString("button_title"));
				((BindElement) element.cast()).addAction(R.id.l_button_action, element.action);
				element.action = null;
			} else {
				((BindElement) element).addImage(R.id.l_button_action, item.optString("button_title"));
			}
			// An empty description hides its view instead of leaving a blank line.
			if (isTemplateOneOf(1802)) {
				String desc = item.optString("description");
				((BindElement) element.cast()).setVisibleOrGone(R.id.l_description, !Util.nullOrEmpty(desc)).addText(R.id.l_description, desc);
			}
		}
	}
}
