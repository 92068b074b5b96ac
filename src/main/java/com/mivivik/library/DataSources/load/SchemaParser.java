/*
 * Parses a schema JSON document into page and module rows and replaces the stored rows in the Room
 * database. The input is either a finished Request's response body or a string given to
 * importAppDataAsync, which parses on AsyncTask's thread pool and reports back in onPostExecute.
 * saveSchemaInDatabase(String) first builds every page and module in memory and copies the
 * "config" object into Extra entries. It then clears and rewrites the module and page tables.
 * Exceptions are caught and returned as an unsuccessful SyncResult, not thrown.
 */
package com.mivivik.library.DataSources.load;

import android.os.AsyncTask;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.DataSources.models.internal.Extra;
import com.mivivik.library.DataSources.models.internal.ModuleModel;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.sources.SmykRoomDatabase;
import com.mivivik.library.Rest.interfaces.IGetAsyncCompleted;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.data.TimeMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchemaParser {

	public static <T> SyncResult saveSchemaInDatabase(DataSourceLoadUtils.Request request) {
		try {
			// Reading the body consumes it. A read error becomes SyncResult(false, false, e).
			String content = request.response.body().string();
			return saveSchemaInDatabase(content);
		} catch (Exception e) {
			Log.ex(e);
			return new SyncResult(false, false, e);
		}
	}

	public static class SyncResult {
		public final boolean success;
		/**
		 * True when a stored page id is absent from the newly parsed schema.
		 */
		public final boolean pagesChanged;
		public final Exception exception;

		public SyncResult(boolean success, boolean pagesChanged, Exception exception) {
			this.success = success;
			this.pagesChanged = pagesChanged;
			this.exception = exception;
		}
	}

	public static synchronized void importAppDataAsync(final String data, final IGetAsyncCompleted<SyncResult, Exception> iGetAsyncCompleted) {
		// Null or non-object input is reported synchronously on the caller's thread with a null
		// result, and no task is started.
		if (data == null || !data.startsWith("{"))
			iGetAsyncCompleted.requestComplete(null, new Exception("Incorrect data: " + (data == null ? "[null]" : "[" + data + "]")));
		else
			new AsyncTask<Void, Void, SyncResult>() {
				@Override
				protected SyncResult doInBackground(Void... voids) {
					try {
						return saveSchemaInDatabase(data);
					} catch (Exception e) {
						Log.exs("DB", e);
						return new SyncResult(false, false, e);
					}
				}

				@Override
				protected void onPostExecute(SyncResult e) {
					// The exception passed on is the result's own, which is null on success.
					iGetAsyncCompleted.requestComplete(e, e.exception);
				}
			}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public static <T> SyncResult saveSchemaInDatabase(String data) {
		// The watch is closed in finally, so timing is recorded for success and failure alike.
		TimeMonitor.TimeWatch tc = TimeMonitor.DB.watch("importAppData");
		try {
			List<PageModel> pages = new ArrayList<>();
			List<ModuleModel> modules = new ArrayList<>();

			JSONObject root = new JSONObject(data);
			JSONArray jPages = root.getJSONArray("pages");
			int pagesCount = jPages.length();
			JSONObject pageJ; JSONArray modulesJ; PageModel page; ModuleModel mod; int hasExtra;
			for (int i = 0; i < pagesCount; ++i) {
				pageJ = jPages.getJSONObject(i);
				modulesJ = pageJ.getJSONArray("modules");
				page = parsePageData(pageJ);

				// A page counts as tabbed when "is_tabbed" is the integer 1 or boolean true, or,
				// in the loop below, when any of its modules is a TabView.
				hasExtra = (pageJ.optInt("is_tabbed", 0) == 1 || pageJ.optBoolean("is_tabbed")) ? 1 : 0;
				for (int mI = 0; mI < modulesJ.length(); ++mI) {
					mod = parseModuleData(page, unwrapSystemModuleIfNeeded(modulesJ.getJSONObject(mI)));
					mod = modifyModule(page, mod);
					modules.add(mod);
					if (mod.getType() == ModuleType.TabView.getTypeId()) {
						hasExtra = 1;
					}
				}
				if (hasExtra == 1) {
					// Appends a comma and the tag to the existing flags, so flags "a" become "a,"
					// followed by the TABBED tag.
					page.setExtraFlags(page.getExtraFlags() + ("," + ExtraTag.TABBED.tag));
				}
				pages.add(page);
			}

			JSONObject config = Json.optObject(root, "config");
			Iterator<String> keys = config.keys();
			for (String key = null; keys.hasNext(); ) {
				key = keys.next();
				// Every config value is stored as its string form, so numbers and booleans arrive
				// as text.
				Extra.setEntry(key, String.valueOf(config.get(key)));
			}

			// Computed before the tables are cleared, and only removals count. Saved ids [1,2]
			// with new [1,2,3] give false, but new [1,3] gives true.
			List<Integer> savedPages = Stream.of(SmykRoomDatabase.pageModelDao().getAllPages()).map(PageModel::getId).toList();
			List<Integer> newPages = Stream.of(pages).map(PageModel::getId).toList();
			boolean pagesChanged = !newPages.containsAll(savedPages);


			// Rows are replaced wholesale, modules before pages. A JSON error earlier, such as a
			// missing "pages" or "modules" array, returns before anything is cleared.
			SmykRoomDatabase.moduleModelDao().clearTable();
			SmykRoomDatabase.moduleModelDao().save(modules);

			SmykRoomDatabase.pageModelDao().clearTable();
			SmykRoomDatabase.pageModelDao().saveAll(pages);

			return new SyncResult(true, pagesChanged, null);
		} catch (Exception e) {
			Log.exs(e);
			return new SyncResult(false, false, e);
		} finally {
			tc.done();
		}
	}

	// System modules of template 1 carry the real module definition in their "json" field
	private static JSONObject unwrapSystemModuleIfNeeded(JSONObject json) throws Exception {
		int template_id = json.optInt("template");

		// Only a SYSTEM-type module using SYSTEM template 1 is replaced by its nested "json"
		// object; all others pass through unchanged.
		if (json.optInt("type", -1) == ModuleType.SYSTEM.getTypeId() && template_id == TemplateBank.templateId(ModuleType.SYSTEM, 1)) {
			return json.optJSONObject("json");
		}
		return json;
	}

	private static PageModel parsePageData(JSONObject page) throws Exception {
		PageModel pageModel = new PageModel();

		// Missing fields fall back to org.json defaults: 0 for ints and "" for strings.
		pageModel.setId(page.optInt("id"));
		pageModel.setSpecialPage(page.optString("tag"));
		pageModel.setNeedLogin(page.optInt("need_login"));
		pageModel.setTitle(page.optString("title"));
		pageModel.setName(page.optString("name"));

		return pageModel;
	}

	private static ModuleModel parseModuleData(PageModel page, JSONObject module) throws Exception {
		ModuleModel item = new ModuleModel();

		item.setPageId(page.getId());
		// The full module JSON is kept as extra. module_id, template and type default to -1 when
		// absent, while id and position default to 0.
		item.setExtra(module.toString());
		item.setId(module.optInt("id"));
		item.setModuleId(module.optInt("module_id", -1));
		item.setPosition(module.optInt("position"));
		item.setTemplate(module.optInt("template", -1));
		item.setType(module.optInt("type", -1));

		return item;
	}

	/**
	 * Returns the module unchanged.
	 */
	private static ModuleModel modifyModule(PageModel page, ModuleModel module) throws Exception {
		return module;
	}
}
