/*
 * Declares Retrofit GET endpoints for CMS content, configuration, categories and table sizes. Most
 * return Observables, and table sizes returns a Single. The banner call returns a plain Call,
 * which callers must execute or enqueue themselves.
 */
package com.mivivik.library.Rest

import com.mivivik.library.Core.modals.DeliveryCmsModalResponse
import com.mivivik.library.Core.modals.PartnerCmsModalResponse
import com.mivivik.library.DataSources.models.internal.CmsConfigResponse
import com.mivivik.library.Pages.CardBenefit.models.CrmBanners
import com.mivivik.library.Pages.Order.model.BannerResponse
import com.mivivik.library.Pages.SearchPage.models.RecommendedSearches
import com.mivivik.library.Rest.response.CategoriesResponse
import com.mivivik.library.Rest.response.TableSizesResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MiviVikRestInterface {

    @GET("/configuration")
    fun getConfiguration() : Observable<CmsConfigResponse>

    @GET("/api/tiles")
    fun getCrmBanners() : Observable<CrmBanners>

    @GET("/api/links")
    fun getRecommendedSearches(@Query("draft") isDraftOn : Boolean? = null) : Observable<RecommendedSearches>

    @GET("/api/modals/modal-partnera-v01")
    fun getCmsModalPartner() : Observable<PartnerCmsModalResponse>

    @GET("/api/modals/modal-dostawy-v01")
    fun getCmsModalDelivery() : Observable<DeliveryCmsModalResponse>

    /**
     * Same path as getConfiguration, but the body is parsed as BannerResponse.
     */
    @GET("/configuration")
    fun getBanners() : Call<BannerResponse>

    @GET("/api/categories")
    fun getCategories(): Observable<CategoriesResponse>

    @GET("/table-sizes")
    fun getTableSizes(): Single<TableSizesResponse>
}
