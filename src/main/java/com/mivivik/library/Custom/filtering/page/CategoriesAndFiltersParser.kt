/*
 * Reads and rewrites listing URLs whose query strings carry a category, filter values, paging and
 * sort options. parse splits a URL into its category and a map of all other parameters. Every
 * other method parses the string with OkHttp, edits query parameters on a builder and returns the
 * rebuilt string, letting OkHttp's exception for an unparsable URL propagate.
 */
package com.mivivik.library.Custom.filtering.page

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class CategoriesAndFiltersParser {

    fun parse(url: String): ParsedUrl {
        return try {
            // Input without an http prefix gets https prepended so that OkHttp can parse it.
            val httpUrl = if (url.startsWith("http")) {
                url.toHttpUrl()
            } else {
                "https://$url".toHttpUrl()
            }
            ParsedUrl(
                httpUrl.queryParameter(QUERY_PARAM_CATEGORY),
                getActiveFiltersValues(httpUrl),
                url
            )
        } catch (e: Exception) {
            ParsedUrl(outputUrl = url)
        }
    }

    /**
     * Collects every query parameter except category, so any paging or sort parameters in the URL
     * also land in the map. For color=red&color=blue&category=7 the result is {color=[red, blue]}.
     * A valueless parameter gives an empty set.
     */
    private fun getActiveFiltersValues(url: HttpUrl): HashMap<String, Set<String>> {
        val filterParams = HashMap<String, Set<String>>()
        val filterParamNames = ArrayList<String>()
        filterParamNames.addAll(url.queryParameterNames)
        filterParamNames.remove(QUERY_PARAM_CATEGORY)

        filterParamNames.forEach { paramName ->
            url.queryParameterValues(paramName).filterNotNull().let {
                if (filterParams[paramName] == null) {
                    filterParams[paramName] = mutableSetOf()
                }
                (filterParams[paramName] as? MutableSet<String>)?.addAll(it)
            }
        }

        return filterParams
    }

    fun createUrlWithCategory(oldUrl: String, itemCategoryValue: ItemCategoryValue): String {
        val httpUrl = oldUrl.toHttpUrl()
        // Checking an item that is already checked moves the choice up to its parent's id, which
        // is null for a parent-less item. An unchecked item selects its own id.
        val categoryToBeChecked = when {
            itemCategoryValue.checked -> itemCategoryValue.parent?.id
            else -> itemCategoryValue.id
        }
        // Choosing the category the URL already has writes null instead. For example, unchecked id
        // 3 with category=3 gives null.
        val imprintedCategory = categoryToBeChecked.takeIf { it != httpUrl.queryParameter(
            QUERY_PARAM_CATEGORY) }
        return httpUrl
            .newBuilder()
            .setQueryParameter(QUERY_PARAM_CATEGORY, imprintedCategory)
            .build()
            .toUrl().toString()
    }

    fun createUrlWithCategory(url: String, categoryId: String): String {
        return url
            .toHttpUrl()
            .newBuilder()
            .setQueryParameter(QUERY_PARAM_CATEGORY, categoryId)
            .build()
            .toUrl().toString()
    }

    /**
     * Toggles one value of a filter key. By default a present value is removed and an absent one
     * appended, so toggling blue in color=red&color=blue leaves color=red. With singleValue,
     * picking the current value clears the key and picking green leaves only color=green.
     */
    fun createUrlWithFilter(
        oldUrl: String,
        filterKey: String,
        filterValue: String,
        singleValue: Boolean = false
    ): String {
        return oldUrl.toHttpUrl().run {
            val currentFilterValues = ArrayList<String>().apply {
                addAll(queryParameterValues(filterKey).filterNotNull())
            }
            when {
                singleValue -> {
                    if (currentFilterValues.contains(filterValue)) {
                        currentFilterValues.clear()
                    } else {
                        currentFilterValues.apply { clear() }.add(filterValue)
                    }
                }
                // remove returns true when the value was present, and this empty branch keeps the
                // else from adding it back.
                currentFilterValues.remove(filterValue) -> {}
                else -> currentFilterValues.add(filterValue)
            }
            // The key is rewritten from the list, so the values keep the list's order.
            oldUrl.toHttpUrl().newBuilder().apply {
                removeAllQueryParameters(filterKey)
                currentFilterValues.forEach {
                    addQueryParameter(filterKey, it)
                }
            }.build().toUrl().toString()
        }
    }

    /**
     * Strips every query parameter, category and paging included, unless its name is in except.
     * The names are read from the parsed URL, not from the builder being changed.
     */
    fun removeAllFilters(url: String, except: List<String> = listOf()): String {
        val httpUrl = url.toHttpUrl()

        return httpUrl
            .newBuilder()
            .apply {
                val iterator = httpUrl.queryParameterNames.iterator()
                while (iterator.hasNext()) {
                    val it = iterator.next()
                    if (!except.contains(it)) removeAllQueryParameters(it)
                }
            }
            .build()
            .toUrl().toString()
    }

    /**
     * Replaces any existing paging values. Page 2 with the default size gives pageNo=2 and
     * pageSize=36.
     */
    fun setPageNumber(url: String, page: Int, pageSize: Int = 36): String {
        return url.toHttpUrl().newBuilder()
            .setQueryParameter(QUERY_PARAM_PAGE, page.toString())
            .setQueryParameter(QUERY_PARAM_PAGE_SIZE, pageSize.toString())
            .build()
            .toUrl().toString()
    }

    /**
     * Leaves exactly one value for key, replacing all earlier values.
     */
    fun setParameter(url: String, key: String, value: String): String {
        return url.toHttpUrl().newBuilder()
            .removeAllQueryParameters(key)
            .addQueryParameter(key, value)
            .build()
            .toUrl().toString()
    }

    /**
     * outputUrl is the input string, unchanged even when a scheme was added for parsing.
     */
    data class ParsedUrl(
        val activeCategory: String? = null,
        val activeFiltersValues: HashMap<String, Set<String>> = HashMap(),
        val outputUrl: String
    )

    companion object {
        const val QUERY_PARAM_CATEGORY = "category"
        const val QUERY_PARAM_PAGE = "pageNo"
        const val QUERY_PARAM_PAGE_SIZE = "pageSize"
        const val QUERY_PARAM_PHRASE = "phrase"
        const val QUERY_SORT_BY = "sortBy"
        const val QUERY_SORT_ORDER = "sortOrder"
    }
}
