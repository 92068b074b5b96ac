/*
 * Maps a location to the stores near it, as one list.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.systemcompat.location.SystemCompatLocation
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

private class NearestStoresMapper(private val viewModel: OrderViewModel) : (SystemCompatLocation.Info) -> Observable<List<StoresResponse.Store>> {

    /**
     * Runs the lookup on io, flattens the stores of each response, and emits them as a single list
     * once the lookup completes.
     */
    override fun invoke(location: SystemCompatLocation.Info) = viewModel.deliveryRepository.findNearestStores(location.latitude, location.longitude)
            .subscribeOn(Schedulers.io())
            .flatMapIterable(StoresResponse::stores)
            .toList()
            .toObservable()
}
