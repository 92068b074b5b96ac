/*
 * Reads pages and modules from the Room database and turns module rows into BaseModuleInfo
 * objects. Module rows are found by id, by page, or by a raw SQL query built from optional page,
 * type and template filters. buildBaseModule then maps the row's type to an info class, creates an
 * instance and fills it from the row's extra JSON, after an optional caller-supplied rewrite of
 * that JSON. The product, login and register getters call buildBaseModule directly without
 * catching its exceptions, while the other lookups go through buildBaseModuleOrNull. Visibility is
 * judged from status and publication dates in the extra JSON.
 */
package com.mivivik.library.DataSources

import androidx.sqlite.db.SimpleSQLiteQuery

import com.annimon.stream.function.Function
import com.mivivik.library.Core.module.BaseModuleInfo
import com.mivivik.library.Core.module.ModuleType
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.internal.ModuleModel
import com.mivivik.library.DataSources.models.internal.PageModel
import com.mivivik.library.DataSources.sources.SmykRoomDatabase
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductModule
import com.mivivik.library.Modules.Form.FormModule
import com.mivivik.library.Utility.Json
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.data.ModuleParams
import com.mivivik.library.Utility.internal.Preconditions

import org.json.JSONException
import org.json.JSONObject

object Schema {
	@JvmStatic
	fun getPage(pageId: Int): PageModel? {
		return SmykRoomDatabase.pageModelDao().getPageWithId(pageId)
	}

	@JvmStatic
	fun getPage(pageType: SpecialPage): PageModel? {
		return SmykRoomDatabase.pageModelDao().getPageWithSpecialPageId(
			pageType.tag
		)
	}

	/**
	 * Checks run in order: a model is given, its type is known, and the info class could be
	 * instantiated. Only then is the extra JSON parsed and passed through modifyJson, if given,
	 * before import.
	 */
	@Throws(Exception::class)
	fun buildBaseModule(model: ModuleModel?, modifyJson: Function<JSONObject, JSONObject>?): BaseModuleInfo? {
		Preconditions.checkArgument(model != null, "Cant create instance of module, there is no module to create")
		val moduleType = ModuleType.fromJson(model!!.type)
		Preconditions.checkArgument(
			moduleType != null,
			"Cant create instance of module, type is not known, %s",
			model.extra
		)
		val module = BaseModuleInfo.newInstance(moduleType!!.infoClass)
		Preconditions.checkArgument(
			module != null,
			"Cant create instance of module, cannot initialize module info, %s",  model.extra)
		val extra: JSONObject = Json.optJson(model.extra)
		module!!.importFromJson(if (modifyJson != null) modifyJson.apply(extra) else extra)
		return module
	}

	/**
	 * Any exception from buildBaseModule, including a failed check, becomes null here.
	 */
	fun buildBaseModuleOrNull(model: ModuleModel?, modifyJson: Function<JSONObject, JSONObject>?): BaseModuleInfo? {
		return try {
			buildBaseModule(model, modifyJson)
		} catch (e: Exception) {
			null
		}
	}

	@JvmStatic
	fun getModule(moduleID: Int): BaseModuleInfo? {
		val module =
			SmykRoomDatabase.moduleModelDao().getModuleWithId(moduleID)
		return buildBaseModuleOrNull(module, null)
	}

	fun getModuleOnPage(
		pageId: Int?,
		type: ModuleType?,
		template: List<Int> = emptyList(),
		notInTemplates: Boolean = false
	): ModuleModel? {
		val dao = SmykRoomDatabase.moduleModelDao()
		// WHERE conditions and their bound arguments, built from the filters that are set
		val selects = mutableListOf<String>()
		val args = mutableListOf<Any>()
		// A pageId of -1 is treated like null, so no page filter is added.
		if (pageId != null && pageId != -1) {
			selects.add("pageId = ?")
			args.add(pageId)
		}
		if (type != null) {
			selects.add("type = ?")
			args.add(type.jsonType)
		}
		if (template.isNotEmpty()) {
			// For example, template [1003, 1006] with notInTemplates true gives "template NOT IN
			// (?, ?)", and both ids are appended to args in placeholder order.
			val not = if (notInTemplates) "NOT" else ""
			val values = template.joinToString(", ") { "?" }
			selects.add("template $not IN ($values)")
			args.addAll(template)
		}
		// Clauses are joined after the prefix, so pageId 5 with a type gives "SELECT * FROM
		// ModuleModel WHERE pageId = ? AND type = ?".
		val query = selects.joinToString(" AND ", "SELECT * FROM ModuleModel WHERE ")
		return dao.getSingleRaw(SimpleSQLiteQuery(query, args.toTypedArray()))
	}

	fun getModuleIdOnPage(
		pageId: Int,
		type: ModuleType,
		template: List<Int> = emptyList(),
		notInTemplates: Boolean = false
	): Int {
		val module = getModuleOnPage(pageId, type, template, notInTemplates)
		// -1 means no matching row.
		return module?.id ?: -1
	}

	@JvmStatic
	fun getNavBarBottomIdForPage(pageId: Int): Int {
		return getModuleIdOnPage(pageId, ModuleType.NavigationBar, listOf(1003, 1006, 1007))
	}

	@JvmStatic
	fun getNavBarTopIdForPage(pageId: Int): Int {
		// Same template list as the bottom bar, but negated, so the two lookups split navigation
		// bars by template.
		return getModuleIdOnPage(pageId, ModuleType.NavigationBar,
			listOf(1003, 1006, 1007), notInTemplates = true)
	}

	@JvmStatic
	fun getProductModule(): MiviVikProductModule? {
		// A null pageId leaves the page unfiltered, so every page is searched.
		val module = getModuleOnPage(null, ModuleType.MiviVikProduct)
		return buildBaseModule(module, null) as? MiviVikProductModule
	}

	@JvmStatic
	fun getLoginModule(): FormModule? {
		val module = getModuleOnPage(null, ModuleType.Form, listOf(2201))
		return buildBaseModule(module, null) as? FormModule
	}

	@JvmStatic
	fun getRegisterModule(): FormModule? {
		val module = getModuleOnPage(null, ModuleType.Form, listOf(2202))
		return buildBaseModule(module, null) as? FormModule
	}

	@JvmStatic
	fun getMenuIdForPage(pageId: Int): Int {
		return getModuleIdOnPage(pageId, ModuleType.Menu)
	}

	@JvmStatic
	fun getUsedTemplates(): List<Int> {
		return SmykRoomDatabase.moduleModelDao().getAvailableTemplates()
	}

	@JvmStatic
	fun getModules(pageId: Int, paramsForPage: ModuleParams?): List<BaseModuleInfo> {
		// Visible rows are built with the page's params for each moduleId merged into their JSON.
		// Rows that fail to build are dropped by filterNotNull.
		return SmykRoomDatabase.moduleModelDao().getModulesOnPage(pageId)
			.filter { isModuleVisible(it.extra) }
			.map { module ->
				buildBaseModuleOrNull(module, Function { json ->
					paramsForPage
						?.jsonUtilFor(module.moduleId)
						?.appendTo(json)
					// The same JSON object is returned either way, so params only take effect if
					// appendTo changes it in place. With null params it passes through unchanged.
					json
				})
			}
			.filterNotNull()
	}

	@JvmStatic
	fun isModuleVisible(json: String?): Boolean {
		try {
			val data = JSONObject(json)
			val status = data.optInt("status")
			val dateFrom = data.optLong("public_date_from")
			val dateEnd = data.optLong("public_date_end")
			val validDate = Tools.isDateFromAndEndValid(dateFrom, dateEnd)
			// Status 0 or 100 is visible regardless of dates, and 200 only within the valid date
			// range. Because optInt yields 0 for a missing key, a missing status counts as
			// visible.
			return (status == 0
					|| status == 100
					|| status == 200 && validDate)
		} catch (ignore: JSONException) {
		}
		// Reached when the JSON cannot be parsed.
		return false
	}
}
