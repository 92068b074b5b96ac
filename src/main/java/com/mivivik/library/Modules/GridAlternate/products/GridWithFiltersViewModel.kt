/*
 * Builds the chips shown in a product grid's horizontal filter bar and publishes them through
 * horizontalFilters. Raw category JSON is parsed off the main thread and combined with the CMS
 * configuration. The active category and filter values are parsed from the page URL. The result is
 * a category chip first, followed by one chip per checkbox filter. Any error along the chain
 * publishes an empty list instead.
 */
package com.mivivik.library.Modules.GridAlternate.products

import androidx.lifecycle.MutableLiveData
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Custom.filtering.adapters.horizontalfilters.HorizontalFilter
import com.mivivik.library.Custom.filtering.model.CategoryFilter
import com.mivivik.library.Custom.filtering.page.CategoriesAndFiltersParser
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Models.getKeyIdLabel
import com.mivivik.library.Models.getKeyLabel
import com.mivivik.library.Pages.CategoryPage.models.CategoriesAnswer
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.context
import com.mivivik.library.Utility.onlyFirstUpperCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GridWithFiltersViewModel : BaseViewModel() {

    /**
     * Created on first use inside the mapping step and reused by later calls.
     */
    private val parser by lazy {
        CategoriesAndFiltersParser()
    }

    val horizontalFilters = MutableLiveData<List<HorizontalFilter>>()

    fun getHorizontalFilters(url: String, rawJson: String) {
        // Parsing inside fromCallable moves the Gson work onto the computation scheduler. A
        // malformed string then reaches the error handler rather than throwing to the caller.
        val disposable = Observable.fromCallable {
            Rest.getGson().fromJson(rawJson, CategoriesAnswer::class.java)
        }
            .subscribeOn(Schedulers.computation())
            .flatMap { prepareHorizontalFilters(url, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    horizontalFilters.value = it
                },
                {
                    // Errors from parsing, loading the configuration or mapping all land here.
                    // Observers receive an empty list instead of keeping the previous chips.
                    horizontalFilters.value = emptyList()
                }
            )

        addToDisposables(disposable)
    }

    private fun prepareHorizontalFilters(url: String, categoriesAnswer: CategoriesAnswer): Observable<ArrayList<HorizontalFilter>> {
        // The list is rebuilt from scratch for each configuration the repository emits.
        return CmsConfigurationRepository.getInstance().getConfiguration().map { cmsConfig ->
            val categoriesAndFiltersParsed = parser.parse(url)
            val rootCategories = categoriesAnswer.getCategoryFilters()
            // This is null when the URL names no category or when its id is absent from the tree.
            val currentCategory = findCategoryFilterInTree(rootCategories, categoriesAndFiltersParsed.activeCategory)
            val currentCategoryName = currentCategory?.name

            val categoriesNameTranslation = context.getString(R.string.categories)

            val categoryHorizontalFilter = HorizontalFilter(
                "category",
                categoriesNameTranslation,
                currentCategoryName?.onlyFirstUpperCase(),
                if (currentCategoryName != null) 1 else 0
            )

            var checkboxFilters = categoriesAnswer.getCheckboxFilters()
            val shouldFilterOutAvailabilityCheckboxFilter =
                "poland".equals("romania", true)

            if (shouldFilterOutAvailabilityCheckboxFilter) {
                checkboxFilters = checkboxFilters.filter { it.getKey() != "availability" }
            }

            val horizontalFilters = checkboxFilters.map { checkboxFilter ->
                val activeFilterIds = categoriesAndFiltersParsed.activeFiltersValues[checkboxFilter.key]
                // A value name is shown only when exactly one value is active. For example, two
                // selected ids give a null value name with a count of 2.
                val currentValue = if (activeFilterIds?.size == 1) {
                    checkboxFilter.values.firstOrNull { activeFilterIds?.contains(it.id) == true }
                } else {
                    null
                }

                var translatedValueNameInLanguageSelected : String? = null

                //Configuration has id of selected value and we want a translation of that value

                if (currentValue != null) {
                    // The CMS translation is looked up by filter key and value id. If none exists,
                    // the value's own name is used.
                    translatedValueNameInLanguageSelected =
                        cmsConfig.filtersTranslations.getKeyIdLabel(checkboxFilter.getKey(), currentValue.id)
                        ?: currentValue.name
                }

                // Fallback order: the CMS label for the key, then the filter's own label, then the
                // raw key.
                val translatedFilterNameInLanguageSelected =
                    cmsConfig.filtersTranslations.getKeyLabel(checkboxFilter.getKey()) ?: (checkboxFilter.getLabel() ?: checkboxFilter.getKey())

                // The count is the number of active ids, or 0 when the URL has no entry for this
                // key.
                HorizontalFilter(checkboxFilter.getKey(), translatedFilterNameInLanguageSelected, translatedValueNameInLanguageSelected, activeFilterIds?.size ?: 0)
            }

            // The category chip always sits at index 0, ahead of the checkbox chips.
            return@map arrayListOf<HorizontalFilter>().apply {
                add(categoryHorizontalFilter)
                addAll(horizontalFilters)
            }
        }
    }

    /**
     * Depth-first search that checks each node before its children and returns the first node
     * whose id matches. A null id returns null without searching.
     */
    private fun findCategoryFilterInTree(categories: List<CategoryFilter>, category: String?): CategoryFilter? {
        if (category == null) return null

        categories.forEach {
            if (it.id == category) {
                return it
            }

            if (it.items.isNotEmpty()) {
                val found = findCategoryFilterInTree(it.items, category)
                if (found != null) return found
            }
        }

        return null
    }
}
