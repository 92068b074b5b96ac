/*
 * Navigates to a schema page by numeric id, or reloads it when that page is already shown for the
 * same caller. Per-module URL and JSON overrides are collected in ModuleParams, from JSON or from
 * the builder methods, and are sent to the target page as "edit_modules". shouldReloadFragment
 * applies similar same-page rules to a fragment about to be shown.
 */
package com.mivivik.library.Actions;

import android.view.View;

import androidx.core.util.Pair;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.ModuleModel;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.sources.SmykRoomDatabase;
import com.mivivik.library.Pages.CategoryPage.CategoryPage;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.data.ModuleParams;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class ActionPage extends IAction {
	int pageId;
	String pageName;
	/**
	 * Per-module overrides that performAction passes to the target page under the "edit_modules"
	 * navigation parameter.
	 */
	ModuleParams moduleParams;
 	/**
 	 * Filled by the builder methods; performAction forwards the wrapper's properties, not this
 	 * map.
 	 */
 	HashMap<String, Object> params;

	public ActionPage(JSONObject jsonData) {
		super(jsonData);
		
		// optInt gives 0 when page_id is missing; "params" becomes URL data and "module_overrides"
		// becomes JSON data.
		pageId = jsonData.optInt("page_id");
		moduleParams = ModuleParams.create()
				.attachUrlData(Json.optObject(jsonData, "params"))
				.attachJsonData(Json.optObject(jsonData, "module_overrides"));
		pageName = jsonData.optString("page_name");
	}

    public ActionPage(int pageId) {
        this.pageId = pageId;
        moduleParams = ModuleParams.create();
        pageName = "";
        params = new HashMap<>();
    }

	@Override
	public void performAction(View v, ActionWrapper properties) {
		// Starts from whether the current page shows pageId; the caller checks below can only turn
		// this off.
		boolean isOnPage = Page.isOnPage(pageId, null);
        try {
            BasePageFragment fragment = Page.page();
            String fragmentCallerSid = (String) fragment.getParameter("caller_sid");
            Object fragmentCaller = fragment.getParameter("caller");

            String actionCallerId = (String) properties.getParameter("caller_sid");
            Object actionCaller = properties.getParameter("caller");

            // A page opened for one caller counts as another page for a different caller, e.g.
            // fragment caller_sid "a" and action caller_sid "b" force navigation instead of a
            // reload.
            if (fragmentCallerSid != null && !fragmentCallerSid.equals(actionCallerId))
				isOnPage = false;

            if (fragmentCaller != null && !fragmentCaller.equals(actionCaller))
                isOnPage = false;

        } catch (Exception ignore) {
        }

		if(isOnPage) {
			// Same page and same caller: the content is reloaded in place instead of pushing the
			// page again.
			Page.page().reloadContent(true);
		} else {

			// A page missing from the schema is only logged; navigation is still attempted.
			if(Schema.getPage(pageId) == null) {
				Log.w("Can't navigate to page with id: " + pageId + ". Page does not exist in DB.");
			}

			NavigationRequest.toPage(pageId)
					.setParams(properties.getProperties())
					.addParam("edit_modules", moduleParams)
					.go();
		}
	}

    /**
     * Resolves the target page, by special type for ActionPageSpecial or by id otherwise, then
     * attaches the one-key JSON object {q: v} as URL data to each module of the given types on it.
     * Nothing is attached when the page is not in the schema; returns this for chaining.
     */
    public ActionPage addModuleParam(String q, String v, ModuleType... types) {
        PageModel page;
        if(this instanceof ActionPageSpecial) {
            page = Schema.getPage(((ActionPageSpecial) this).pageType);
        } else
            page = Schema.getPage(pageId);

        if (page != null)
            for (ModuleModel model : SmykRoomDatabase.moduleModelDao().getModuleModels(Stream.of(types).map(ModuleType::getJsonType).toList(), page.getId())) {
                moduleParams.attachUrlData(model.getId(), Json.optJson(String.format("{\"%s\":\"%s\"}", q, v)));
            }

		return this;
    }

    /**
     * Turns the map into key/value pairs and delegates to the list overload; the map's iteration
     * order sets the key order in the JSON.
     */
    public ActionPage addModuleParams(Map<String, String> q, ModuleType... types) {

        List<Pair<String, String>> list = new ArrayList<>();

        for(Map.Entry<String, String> entry: q.entrySet()){
            String k = entry.getKey();
            String val = entry.getValue();
            list.add(new Pair<>(k, val));
        }

        return addModuleParams(list, types);
    }

    /**
     * Builds one JSON object from all pairs for each matching module, e.g. pairs (a, 1) and (b, 2)
     * give {"a":"1","b":"2"}; every value is formatted into a quoted string.
     */
    public ActionPage addModuleParams(List<? extends Pair<String, ?>> q, ModuleType... types) {
        PageModel page;
        if(this instanceof ActionPageSpecial) {
            page = Schema.getPage(((ActionPageSpecial) this).pageType);
        } else
            page = Schema.getPage(pageId);

        if (page != null)
            for (ModuleModel model : SmykRoomDatabase.moduleModelDao().getModuleModels(Stream.of(types).map(ModuleType::getJsonType).toList(), page.getId())) {
                StringBuilder sb = new StringBuilder("");
                // A null or empty list becomes an empty one, which yields {} for each module.
                if (!Conditions.notNullOrEmpty(q)) {
                    q = new ArrayList<>();
                }

                for (Pair<String, ?> p : q) {
                    sb.append(String.format("\"%s\":\"%s\",", p.first, p.second));
                }

                // Drops the comma left after the last pair.
                String queryJsonString = sb.toString().replaceFirst(",$", "");
                moduleParams.attachUrlData(model.getId(), Json.optJson("{" + queryJsonString + "}"));

            }

        return this;
    }

    public int getPageId() {
		return pageId;
	}

	public ActionPage setParams(HashMap<String, Object> params) {
		this.params = params;
		return this;
	}

	/**
	 * Creates the map on first use; keys already present are overwritten.
	 */
	public ActionPage addParams(HashMap<String, Object> params) {
		if(this.params == null)
			this.params = new HashMap<>();
		this.params.putAll(params);
		return this;
	}

	public ActionPage addParam(String key, Object value) {
		if(this.params == null)
			this.params = new HashMap<>();
		this.params.put(key, value);
		return this;
	}

	public HashMap<String, Object> getParams() {
        return params;
    }

	/**
	 * Decides whether showing fragment should reload the current page instead of opening a new
	 * one, with separate rules for page controllers, other page fragments and any other fragment
	 * of the current page's class.
	 */
	public static boolean shouldReloadFragment(BaseViewFragment fragment) {
		try {
			BasePageFragment current = Page.page();
			
			if(fragment instanceof BasePageController && current instanceof BasePageController) {
				BasePageController newPage = (BasePageController)fragment;
				BasePageController currentPage = (BasePageController)current;
				// Same page model: reload only when the new fragment has a non-empty caller_sid
				// equal to the current one, so a page with no caller_sid is always opened anew.
				if(newPage.getPageModel().getId() == currentPage.getPageModel().getId()) {
					
					String newCallerSid = (String) newPage.getParameter("caller_sid");
					String currCallerSid = (String) currentPage.getParameter("caller_sid");
					if(Conditions.notNullOrEmpty(newCallerSid) && newCallerSid.equals(currCallerSid)) {
						return true;
					}
					
					return false;
				}
				
			} else if(fragment instanceof BasePageFragment) {
				// Other page fragments reload when id type and id both match, except category
				// pages, which are always opened anew.
				if(current.getPageIdType().equals(((BasePageFragment)fragment).getPageIdType()) &&
						current.getPageId() == ((BasePageFragment)fragment).getPageId() &&
						!(fragment instanceof CategoryPage)) {
					return true;
				}
			} else if(current.getClass() == fragment.getClass()) {
				// Same class outside pages: a caller_sid or caller set on the current fragment
				// must equal the new one's; if the current has neither, reload.
				String currentCallerSid = (String) current.getParameter("caller_sid");
				Object currentCaller = current.getParameter("caller");

				Object otherCaller = fragment.getParameter("caller");
                String otherCallerSid = (String) fragment.getParameter("caller_sid");

                if (!(currentCallerSid == null || currentCallerSid.equals(otherCallerSid)))
                    return false;

                return currentCaller == null || currentCaller.equals(otherCaller);
			}

		} catch(Exception e) {
			// Any exception, such as no current page or a cast failure, means no reload.
			return false;
		}
		
		// Page controllers with different model ids, and fragments of different classes, end up
		// here.
		return false;
	}
}
