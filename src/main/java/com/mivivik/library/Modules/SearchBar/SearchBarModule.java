/*
 * Describes the search bar module. It registers three template ids, picks a fragment class from
 * the template id, and reads from JSON which extra search options to show. It also owns an event
 * through which listeners implementing SearchBarNotify can be reached via getNotifyEvent.
 */
package com.mivivik.library.Modules.SearchBar;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Modules.SearchBar.modfragments.SearchBarModuleFragment;
import com.mivivik.library.Modules.SearchBar.modfragments.SearchBarModuleFragment_2;
import com.inverce.mod.events.Event;
import com.inverce.mod.events.annotation.Listener;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchBarModule extends BaseModuleInfo  {
	static {
		// Runs once on class load. Each of the ids 1201, 1202 and 1203 is registered with a height
		// of 52 dp.
		TemplateRegisterHelper.onModule(ModuleType.SearchBar)
				.registerDp(1201, 52)
				.registerDp(1202, 52)
				.registerDp(1203, 52);
	}

	public interface SearchBarNotify extends Listener {
		void requestHint(int searchType);
	}

	public boolean show_barcode, show_audio_recognizer;
	public String barcode_img_url, cover_scan_url;

	/**
	 * One Event instance per module, created with the module and exposed by getNotifyEvent.
	 */
	final Event<SearchBarNotify> notifyEvent = new Event<>(SearchBarNotify.class);

	public SearchBarModule() {
		super(ModuleType.SearchBar, TargetLayer.TOP);
	}

	@Override public Class<? extends BaseModuleFragment> getFragmentClass() {
		// Ids 1201 and 1203 use SearchBarModuleFragment_2. Id 1202, and any other id, falls
		// through to SearchBarModuleFragment.
		switch (template.getId()){
			case 1201:
			case 1203:
				return SearchBarModuleFragment_2.class;
			default:
				return SearchBarModuleFragment.class;
		}
	}

	@Override public void importFromJson(final JSONObject json) throws JSONException {
		super.importFromJson(json);
		// A flag is true only when the value is exactly 1. A missing key or a value of 2 gives
		// false.
		show_barcode = (json.optInt("barcode_search", 0) == 1);
		show_audio_recognizer = (json.optInt("audio_search", 0) == 1);
		// With no fallback given, a missing key yields an empty string. cover_scan_url below falls
		// back to null instead.
		barcode_img_url = json.optString("barcode_search_image");
		cover_scan_url = json.optString("cover_scann_url", null);
	}

	public Event<SearchBarNotify> getNotifyEvent() {
		return notifyEvent;
	}
}
