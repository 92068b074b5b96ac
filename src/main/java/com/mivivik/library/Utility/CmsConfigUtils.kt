/*
 * Filters and reorders product attributes against a configured whitelist, swapping in translated
 * values, and starts the CMS configuration fetch whose callbacks set up REST error messages and
 * app-update checks. The two functions share only the stored fetch subscription, which keeps
 * repeated fetch calls from starting overlapping requests.
 */
package com.mivivik.library.Utility

import com.mivivik.library.Core.module.AppUpdateHandler
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.DataSources.models.internal.CmsConfigResponse
import com.mivivik.library.Models.ProductAttributesConfig
import com.mivivik.library.Modules.MiviVikProduct.model.AdditionalAttribute
import com.mivivik.library.Utility.appupdate.AppUpdateUtil
import com.mivivik.library.Rest.RestHelper
import io.reactivex.disposables.Disposable

object CmsConfigUtils {

    /**
     * While this is non-null and not disposed, fetchConfig returns without starting another fetch.
     */
    private var configFetchDisposable: Disposable? = null

    @JvmStatic
    fun filterProductAttrs(productAttrs: List<AdditionalAttribute>, config: ProductAttributesConfig): List<AdditionalAttribute> {
        return productAttrs
                .asSequence()
                .mapNotNull { attr ->
                    val index = config.allowedAttrs.indexOf(attr.attributeCode)
                    if (index < 0) return@mapNotNull null
                    Pair(index, attr)
                }.sortedBy { it.first }
                .map { it.second }
                .map { attr ->
                    val translation = config.valuesTranslations.firstOrNull { it.key == attr.value }
                    if (translation != null) {
                        attr.copy(value = translation.translation) ?: attr
                    } else attr
                }
                .toList()
    }


    @JvmStatic
    fun fetchConfig(baseModuleFragment: BaseModuleFragment<*>) {
        if (configFetchDisposable != null && !configFetchDisposable!!.isDisposed)
            return

        // Either callback can receive null data, so null error texts or app versions are passed
        // on; the update check receives null if the host activity is not an AppUpdateHandler.
        configFetchDisposable = CmsConfigurationRepository.getInstance().fetchAndCache(
                { data: CmsConfigResponse.Data? ->
                    RestHelper.init(data?.defaultApiErrorMessage, data?.apiErrorsTranslations)
                },
                { data: CmsConfigResponse.Data? -> AppUpdateUtil.checkForUpdates(baseModuleFragment.activity as? AppUpdateHandler, data?.appVersions) })
    }
}
