/*
 * Supplies CMS configuration to the app, returning the cached copy when it is fresh and otherwise
 * fetching it from the REST service and caching it, with table sizes loaded before the config is
 * emitted. Every failure along the fetch path becomes an empty Data, so the typed getters built on
 * it turn missing fields into errors or defaults. The synchronous getters only read what the cache
 * already holds and never fetch. A single shared instance is built lazily by getInstance.
 */
package com.mivivik.library.DataSources

import com.mivivik.library.DataSources.models.internal.CmsConfigResponse
import com.mivivik.library.Models.ProductAttributesConfig
import com.mivivik.library.Models.ProductColor
import com.mivivik.library.Models.ProductTypes
import com.mivivik.library.Models.RateSmykConfig
import com.mivivik.library.R
import com.mivivik.library.Rest.MiviVikRestInterface
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.response.TableSizesResponse
import com.mivivik.library.Utility.SharedUtils
import com.inverce.mod.core.IM

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CmsConfigurationRepository(private val miviVikRest: MiviVikRestInterface,
                                 private val cache: CmsConfigurationCache?) {
    fun getLoginUrl(): Observable<String> {
        // A null or blank URL, including the one in the empty Data emitted after a failed fetch,
        // becomes an error.
        return getConfiguration().flatMap {
            (it.loginUrl?.takeUnless { url -> url.isBlank() })?.let { loginUrl -> Observable.just(loginUrl) }
                ?: Observable.error(Throwable("Login URL not found"))
        }
    }

    fun getProductsColors(): Observable<List<ProductColor>> {
        return getConfiguration().map { it.productsColors ?: emptyList() }
    }

    fun getProductAttrsConfig(): Observable<ProductAttributesConfig> {
        // Fails when the field is absent, as it is in the empty Data emitted after any fetch
        // failure.
        return getConfiguration()
            .flatMap { it.productsAttributesConfig?.let { Observable.just(it) } ?: Observable.error(Throwable("Problem while fetching \"productsAttributesConfig\"")) }
    }

    fun getRateSmykConfig(): Observable<RateSmykConfig> {
        return getConfiguration()
            .flatMap { it.rateSmykConfig?.let { Observable.just(it) } ?: Observable.error(Throwable("Problem while fetching \"rateSmykConfig\")")) }
    }

    fun getConfiguration(): Observable<CmsConfigResponse.Data> {
        // The cache is read when this method is called, not on subscribe, so a reused Observable
        // keeps that decision.
        return Single.just(listOfNotNull(cache?.read()))
            .flatMapObservable { cached ->
                val shouldFetchConfig = cached.isEmpty()
                // Table sizes are refetched with every config fetch, or on their own when none are
                // cached.
                val shouldFetchTableSizes = shouldFetchConfig || cache?.tableSizes == null

                val configObservable = if (shouldFetchConfig) {
                    // Only a successful response with data is cached; otherwise empty Data is
                    // emitted without caching, so the next call fetches again.
                    miviVikRest.getConfiguration()
                        .flatMap { response ->
                            (response.data?.takeIf { _ -> response.status }
                                ?.also { data -> cache?.write(data) }
                                ?.also { data -> cache?.productTypes = data.productTypes }
                                ?: CmsConfigResponse.Data())
                                .let { Observable.just(it) }
                        }
                        .onErrorReturn { CmsConfigResponse.Data() }
                } else {
                    Observable.just(cached.first())
                }

                (if (shouldFetchTableSizes) {
                    // A table size failure is swallowed, and andThen holds the config back until
                    // this step completes.
                    miviVikRest.getTableSizes()
                        .map { cache?.tableSizes = it }
                        .ignoreElement()
                        .onErrorComplete()
                } else {
                    Completable.complete()
                })
                    .andThen(configObservable)
            }
            .onErrorReturn { CmsConfigResponse.Data() }
    }

    fun getTableSizes(): List<TableSizesResponse.Data> {
        // Empty until a getConfiguration run has stored table sizes.
        return cache?.tableSizes?.data ?: emptyList()
    }
    fun getProductTypes(): ProductTypes? {
        return cache?.productTypes
    }

    fun getPromoPricesVisibility(): Boolean {
        // False when the cache is stale, empty or lacks the flag.
        return cache?.read()?.promoVisibility == true
    }

    fun getPromoPricesVisibilityOmnibusPrice(): Boolean {
        return cache?.read()?.promoVisibilityNew == true
    }

    fun getProductPageDeliveryTitle(): String {
        // Falls back to an empty string under the same conditions.
        return cache?.read()?.productPageDeliveryTitle ?: ""
    }

    fun getOrderDeliveryTitle(): String {
        return cache?.read()?.orderDeliveryTitle ?: ""
    }

    fun getPaymentNotEnabledText(): String {
        return cache?.read()?.paymentNotEnabledText ?: IM.context().getString(R.string.payment_not_enabled_text)
    }

    fun getPaymentBlockedText(): String {
        return cache?.read()?.paymentBlockedText ?: IM.context().getString(R.string.payment_blocked_text)
    }


    /**
     * onComplete runs on a computation thread and onCompleteOnUi on the main thread; errors are
     * dropped by the empty handler, and the caller owns the returned Disposable.
     */
    @JvmOverloads
    fun fetchAndCache(
        onComplete: (CmsConfigResponse.Data) -> Unit = {},
        onCompleteOnUi: (CmsConfigResponse.Data) -> Unit = {},
    ): Disposable =
        getConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .doOnNext(onComplete)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(onCompleteOnUi)
            .subscribe(
                {}, {}
            )

    companion object {
        private var instance: CmsConfigurationRepository? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CmsConfigurationRepository {
            // Synchronized so that concurrent first calls build only one repository.
            return instance
                ?: kotlin.run {
                    val service = Rest.getServiceMiviVikRest()
                    val cache = CmsConfigurationCache(SharedUtils.getPreferences())
                    CmsConfigurationRepository(service, cache)
                }
                    .also { instance = it }
        }
    }
}
