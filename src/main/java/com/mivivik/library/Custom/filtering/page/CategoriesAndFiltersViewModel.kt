/*
 * Drives a category and filter picker: it loads the categories and filters for a search URL,
 * builds a side menu plus the values of the selected menu entry, and publishes them through
 * LiveData. Each user action goes through the parser to build a new URL and then calls fromUrl.
 * fromUrl stores that URL, fetches from the repository on an IO thread, builds Data on a
 * computation thread and posts it from the main thread. The current url, the last response and
 * selectedMenu are shared state that later selections and the getters read. In category-only mode
 * a fetch can chain further fetches until some category has children.
 */
package com.mivivik.library.Custom.filtering.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Custom.filtering.model.FiltersInteractor
import com.mivivik.library.Custom.filtering.page.model.CategoriesWithFilters
import com.mivivik.library.Custom.filtering.page.model.ICategory
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Models.getKeyIdLabel
import com.mivivik.library.Models.getKeyLabel
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.getContext
import com.mivivik.library.Utility.onlyFirstUpperCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Built through Factory; the first load starts in init, which is why inProgress starts as true.
 */
class CategoriesAndFiltersViewModel(
    private val config: Config,
    private val filtersRepository: FiltersRepository,
) : BaseViewModel(), FiltersInteractor {

    /**
     * Last response received, null until the first one arrives; onItemSelected rebuilds the menu
     * from it without refetching, and getCategoryPath searches it.
     */
    private var categoriesWithFilters : CategoriesWithFilters? = null

    val inProgress = MutableLiveData(true)

    val data = MutableLiveData<Data>()

    private val parser by lazy { CategoriesAndFiltersParser() }

    /**
     * Every parser call builds on this URL; the fixed path is used only when Config has no initial
     * URL.
     */
    private var url = config.initialUrl ?: "/api/v1/mobile/search/products"

    /**
     * In category-only mode the configured menu is ignored, so prepareData picks the first
     * category that has children.
     */
    private var selectedMenu = if (config.menuToOpen != null && !config.showOnlyCategories) config.menuToOpen else null

    init {
        fromUrl(url)
    }

    /**
     * The default argument is the current URL, so calling fromUrl() with no argument reloads the
     * same query.
     */
    fun fromUrl(url: String = this.url) {
        // Kept so a failed request can put the URL back, because fetchFromUrl overwrites it before
        // the response arrives.
        val previousUrl = this.url
        val disposable = fetchFromUrl(url).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { inProgress.value = true }
            .doOnTerminate { inProgress.value = false }
            .subscribe({ updateUi(it); inProgress.value = false }, { this.url = previousUrl; handleOnFailure(it); })
        disposable.addToDisposables()
    }

    private fun fetchFromUrl(url: String): Observable<Data> {
        // The URL is stored before the request finishes, so later selections and clears build on
        // the last requested URL; fromUrl restores the previous URL if that request fails.
        this.url = url
        return filtersRepository.getCategoriesWithFilters(url).subscribeOn(Schedulers.io())
            .flatMap {
                categoriesWithFilters = it
                // In category-only mode, a response where no category has children is not shown.
                // The lowest-position category is put into the URL and fetched again, and this
                // repeats until a response has an expanded category or that category is already in
                // the URL.
                if (config.showOnlyCategories && !hasExpandedRootCategory(it)) {
                    val rootCategory = it.categories.minByOrNull { it.position }
                    if (rootCategory != null && parser.parse(url).activeCategory != rootCategory.id) {
                        return@flatMap fetchFromUrl(parser.createUrlWithCategory(url, rootCategory.id))
                    }
                }
                return@flatMap prepareData(url, it)
            }

    }

    /**
     * True when at least one top-level category has children; an empty category list gives false.
     */
    private fun hasExpandedRootCategory(categoriesWithFilters: CategoriesWithFilters): Boolean {
        return categoriesWithFilters.categories.isNotEmpty() && categoriesWithFilters.categories.any { it.children.isNotEmpty() }
    }

    /**
     * Runs after the CMS configuration arrives so labels can use its filter translations; a null
     * response yields an empty Data.
     */
    private fun prepareData(url: String, filters: CategoriesWithFilters?) : Observable<Data> {
        return CmsConfigurationRepository.getInstance().getConfiguration().map { cmsConfig ->
            filters ?: return@map Data(emptyList(), emptyList(), false)
            val parsedUrl = parser.parse(url)

            // Only chosen while nothing is selected: first the lowest-position category with
            // children, else the alphabetically smallest key that has values in the URL, among
            // "category" and the filter keys. For example, active "size" and "color" filters
            // select "color". If neither exists it stays null.
            if (selectedMenu == null) {
                val category = filters.categories.sortedBy { it.position }.firstOrNull { it.children.isNotEmpty() }

                // category has children
                if (category != null) {
                    selectedMenu = category.id
                } else {
                    val menuKeys = (listOf("category") + filters.filters.map { it.key })
                    val firstSelectedInUrl = parsedUrl.activeFiltersValues.keys.filter { it in menuKeys }.minOrNull()
                    selectedMenu = firstSelectedInUrl
                }
            }

            val menuItems = mutableListOf<ItemMenu>()
            if (config.showOnlyCategories) {
                // Category-only mode lists one entry per top-level category, ordered by position,
                // and never marks selected values.
                val items = filters.categories.sortedBy { it.position }.map { ItemMenu(name = it.name.onlyFirstUpperCase(), id = it.id, type = ItemMenu.Type.CATEGORY, selected = it.id == selectedMenu, hasSelectedValues = false) }
                menuItems.addAll(items)
            } else {
                // Otherwise a fixed "category" entry comes first, followed by the filter entries
                // sorted by their shown name, which is the CMS translation, else the label, else
                // the key.
                menuItems.add(ItemMenu(name = getContext().getString(R.string.categories), id = "category", type = ItemMenu.Type.CATEGORY, selected = "category" == selectedMenu, hasSelectedValues = parsedUrl.activeCategory != null))
                val items = filters.filters
                    .filter { !("poland".equals("romania", true) && it.key == "availability") }
                    .map { ItemMenu(name = cmsConfig.filtersTranslations.getKeyLabel(it.key) ?: (it.label ?: it.key).onlyFirstUpperCase(), id = it.key, type = ItemMenu.Type.FILTER, selected = it.key == selectedMenu, hasSelectedValues = !parsedUrl.activeFiltersValues[it.key].isNullOrEmpty()) }
                menuItems.addAll(items.sortedBy { it.name })
            }

            val flatCategories = if (config.showOnlyCategories) {
                // Each top-level category is followed by its whole subtree in depth-first order.
                filters.categories.flatMap { category -> toItemCategoryValue(category, null).let { prepareCategoriesTree(category.children, it) } }
            } else {
                if (selectedMenu == "category") {
                    var categories = filters.categories
                    // With no active category, the shared category objects are changed in place:
                    // they are collapsed, unchecked and stripped of children. This also alters
                    // categoriesWithFilters, so only top-level categories are listed from then on.
                    if (parsedUrl.activeCategory == null) {
                        categories = filters.categories.let {
                            it.forEach {
                                it.expand = false
                                it.checked = false
                                it.children = emptyList()
                            }
                            it
                        }
                    }
                    prepareCategoriesTree(categories)
                } else {
                    // A filter entry yields one value per option, checked when the URL holds that
                    // option id; an unknown key gives an empty list.
                    filters.filters.firstOrNull { it.key == selectedMenu }?.values?.map {
                        ItemFilterValue(
                            name = cmsConfig.filtersTranslations.getKeyIdLabel(selectedMenu!!, it.id) ?: it.name,
                            key = selectedMenu!!,
                            value = it.id,
                            checked = parsedUrl.activeFiltersValues[selectedMenu!!]?.contains(it.id) == true,
                            itemsCount = it.count,
                            color = it.productColor
                        )
                    }
                } ?: emptyList()
            }

            // True when the URL's active category is not one of the top-level category ids, such
            // as a nested category.
            Data(menu = menuItems, values = flatCategories, hasSelectedChildCategory = parsedUrl.activeCategory != null && filters.categories.none { it.id == parsedUrl.activeCategory })
        }.subscribeOn(Schedulers.computation())
    }

    /**
     * Pre-order walk sorted by position at each level, with every recursive call appending to the
     * same output list. For example, A(position 1) with child A1 and B(position 0) give B, A, A1.
     */
    private fun prepareCategoriesTree(categories: List<ICategory>, parent: ItemCategoryValue? = null, output: ArrayList<ItemCategoryValue> = arrayListOf()) : List<ItemCategoryValue> {
        categories.sortedBy { it.position }.forEach {
            val item = toItemCategoryValue(it, parent)
            output.add(item)
            if (it.children.isNotEmpty()) {
                prepareCategoriesTree(it.children, item, output)
            }
        }
        return output
    }

    /**
     * The item shows as checked when the category is either expanded or checked.
     */
    private fun toItemCategoryValue(category: ICategory, parent: ItemCategoryValue?) = ItemCategoryValue(name = category.name.onlyFirstUpperCase(), id = category.id, parent = parent, checked = category.expand || category.checked, level = category.level, hasChildren = category.hasChildren, childrenCount = category.count)

    private fun updateUi(data: Data) {
        // postValue hands the value to the main thread, so observers may see it slightly later.
        this.data.postValue(data)
    }

    /**
     * In category-only mode a menu tap refetches with that category in the URL; otherwise the
     * cached response is only rebuilt with the new selection. Taps on filter values and category
     * values always refetch with a URL derived from the tapped item.
     */
    override fun onItemSelected(item: Any?) {
        if (item is ItemMenu) {
            selectedMenu = item.id
            if (config.showOnlyCategories) {
                fromUrl(parser.createUrlWithCategory(url, item.id))
            } else {
                val disposable = prepareData(url, categoriesWithFilters).observeOn(AndroidSchedulers.mainThread()).subscribe(::updateUi, ::handleOnFailure)
                disposable.addToDisposables()
            }
        } else if (item is ItemFilterValue) {
            fromUrl(parser.createUrlWithFilter(url, item.key, item.value, item.getSingleValue()))
        } else if (item is ItemCategoryValue) {
            fromUrl(parser.createUrlWithCategory(url, item))
        }
    }

    private fun handleOnFailure(error: Throwable) {
        // Only progress is cleared; the previously posted data stays visible.
        inProgress.value = false
    }

    fun clearFilters() {
        // Without a reset URL this just reloads the current query.
        fromUrl(config.resetToUrl ?: url)
    }

    fun clearAllExceptCategory() {
        // Category, paging, search phrase and sorting survive; every other filter is removed.
        fromUrl(parser.removeAllFilters(url, except = listOf("category", "pageNo", "pageSize", "phrase", "sortBy", "sortOrder")))
    }

    fun getSelection(): HashMap<String, List<String>> {
        val parsedUrl = getParsedUrl()
        val filters = parsedUrl.activeFiltersValues
        val categoryId = parsedUrl.activeCategory

        // Category sits under the "category" key; a filter parsed with the same key would
        // overwrite it in the loop below.
        val map: HashMap<String, List<String>> = if (categoryId == null) hashMapOf() else hashMapOf<String, List<String>>("category" to listOf(categoryId))
        filters.forEach { map[it.key] = it.value.toList() }
        return map
    }

    fun getParsedUrl() = parser.parse(url)

    /**
     * The current URL with paging reset to the first page, leaving the stored url unchanged.
     */
    fun getOutputUrl() = parser.setPageNumber(url, 0)

    fun getCategoryPath(): List<ICategory> {
        val parsedUrl = parser.parse(url)
        return findCategoryPath(parsedUrl.activeCategory, categoriesWithFilters?.categories)
    }

    /**
     * Depth-first search that returns the chain from a root to the match, both ends included,
     * stopping at the first match. For example, C under B under A gives [A, B, C]. It returns
     * empty when there is no id, no data or no match.
     */
    private fun findCategoryPath(categoryId: String?, categories: List<ICategory>?, parents: List<ICategory> = emptyList()): List<ICategory> {
        if (categoryId == null || categories == null) return emptyList()
        categories.forEach {
            if (it.id == categoryId) return parents + it
            val result = findCategoryPath(categoryId, it.children, parents + it)
            if (result.isNotEmpty()) return result
        }
        return emptyList()
    }

    data class Config(
        val menuToOpen: String?,
        val initialUrl: String?,
        val resetToUrl: String?,
        val showOnlyCategories: Boolean,
    )

    data class Data(
        val menu: List<ItemMenu>,
        val values : List<Any>,
        val hasSelectedChildCategory: Boolean,
    )

    class Factory(private val config: Config) : ViewModelProvider.Factory {

        /**
         * Each call builds a new repository from the REST service and the CMS configuration
         * singleton.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val rest = Rest.getServiceRest2()
            val repository = FiltersRepository(rest, CmsConfigurationRepository.getInstance())
            return CategoriesAndFiltersViewModel(config = config, filtersRepository = repository) as T
        }
    }
}
