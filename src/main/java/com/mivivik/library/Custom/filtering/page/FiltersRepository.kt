/*
 * Loads the categories and filters for a URL over REST and passes the response through
 * handleResponse from BaseRepository. Each result is then joined with product colors from the CMS
 * repository. After the first colors emission, they are kept in a field and reused without another
 * request.
 */
package com.mivivik.library.Custom.filtering.page

import com.mivivik.library.Custom.filtering.page.model.CategoriesWithFilters
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Models.ProductColor
import com.mivivik.library.Pages.Order.delivery.BaseRepository
import com.mivivik.library.Rest.RestInterfaceV2

import io.reactivex.Observable

class FiltersRepository(
    private val rest: RestInterfaceV2,
    private val cmsConfigurationRepository: CmsConfigurationRepository,
) : BaseRepository() {

    /**
     * Null until the first CMS emission arrives; after that getProductsColors returns this list
     * directly.
     */
    private var productsColors: List<ProductColor>? = null

    private fun getProductsColors(): Observable<List<ProductColor>> {
        val currentColors = productsColors
        if (currentColors != null) {
            return Observable.just(currentColors)
        } else {
            return cmsConfigurationRepository.getProductsColors()
                .doOnNext { productsColors = it }
        }
    }

    fun getCategoriesWithFilters(url: String) = handleResponse(rest.getCategoriesWithFilters(url)).joinColors()

    // Attaches the matching product color to each value of the "color" filter
    private fun Observable<CategoriesWithFilters>.joinColors(): Observable<CategoriesWithFilters> {
        // For each emitted result, waits for the colors and then emits a modified copy instead of
        // changing the original.
        return flatMap { filters ->
            getProductsColors()
                .map { colors -> filters.copy(filters = filters.filters.map {
                    // Only the filter keyed "color" changes; each option gets the color with the
                    // same id, or null if none matches.
                    when (it.key) {
                        "color" ->
                            it.copy(values = it.values.map { option ->
                                option.copy(productColor = colors.find { color -> color.id == option.id })
                            })
                        else -> it
                    }
                })
                }
        }
    }
}
