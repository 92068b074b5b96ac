/*
 * Wraps the REST interface's store-availability and location-search calls, turning each HTTP
 * response into a stream that emits the parsed body or an error. Both methods use the same rule: a
 * missing body or a non-successful status becomes Observable.error, with its message from
 * RestHelper.prepareErrorToShow. Search results are wrapped in UserLocation. getStores defaults to
 * page 0, five stores per page and fixed coordinates when none are given.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability

import com.mivivik.library.Modules.MiviVikProduct.availability.model.AvailableStoresResponse
import com.mivivik.library.Modules.MiviVikProduct.availability.model.UserLocation
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.RestInterfaceV2
import io.reactivex.Observable

class StoresRepository(private val restV2 : RestInterfaceV2 = Rest.getServiceRest2()) {

    fun getStores(
        sku : String,
        page: Int = 0,
        pageSize: Int = 5,
        latitude: Double = 52.237049,
        longitude: Double = 21.017532
    ) : Observable<AvailableStoresResponse> = restV2.getStores(sku, page, pageSize, latitude, longitude).flatMap {
        it.body()?.let { body ->
            if (it.isSuccessful) Observable.just(body) else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
        } ?: Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
    }

    fun getLocationBySearch(value : String) : Observable<UserLocation> = restV2.getLocationBySearch(value).flatMap {
        it.body()?.let { body ->
            if (it.isSuccessful) Observable.just(UserLocation(body)) else Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
        } ?: Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
    }

}
