/*
 * Loads the stores that carry one product SKU near a location and pages the results into a growing
 * list that the UI observes through LiveData. fetchData can first ask for fine-location permission
 * through RxPermissions and look up the device position, storing it in location before fetchStores
 * calls the repository with a page index and coordinates. fetchDataWithSearchLocation instead
 * turns search text into coordinates, then reloads without asking for permission. Each response
 * updates stores, lastPage and canDownloadMoreStores, and progress and errors go out through
 * event.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability

import android.Manifest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Modules.MiviVikProduct.availability.model.AvailableStoresResponse
import com.mivivik.library.Modules.MiviVikProduct.availability.model.UserLocation
import com.mivivik.library.Utility.context
import com.mivivik.library.systemcompat.location.SystemCompatLocation
import com.mivivik.library.systemcompat.location.SystemCompatLocationImpl
import com.tbruyelle.rxpermissions3.RxPermissions

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class AvailabilityDialogViewModel(val productSku: String) : BaseViewModel() {

    /**
     * Posts the result of each permission request, and posts false when the request itself errors.
     */
    val locationPermissionEvent = MutableLiveData<Boolean>()
    val event = MutableLiveData<Event>()
    val storesEvent = MutableLiveData<List<AvailableStoresResponse.StoreContainer>>()
    private val storesRepository = StoresRepository()

    /**
     * Page number of the last response. A next-page load requests lastPage + 1.
     */
    private var lastPage = 0
    /**
     * Pages are added here in order. The list is cleared when a response reports page 0 or no
     * paging.
     */
    private var stores = mutableListOf<AvailableStoresResponse.StoreContainer>()
    var location: UserLocation? = null
    /**
     * True while fewer stores are loaded than the server's totalElements, for example 20 of 45.
     * When totalElements is missing it becomes false.
     */
    var canDownloadMoreStores = false

    /**
     * Only when both coordinates come back does it replace location and reload from page 0.
     * Otherwise it resets paging and posts an empty list.
     */
    fun fetchDataWithSearchLocation(searchValue: String) {
        storesRepository
            .getLocationBySearch(searchValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { event.postValue(Event.Progress(true)) }
            .doOnTerminate { event.postValue(Event.Progress(false)) }
            .subscribe({ location ->
                if (location?.latitude != null && location.longitude != null) {
                    this.location = location
                    // Passing needLocation = false keeps the searched coordinates from being
                    // overwritten by the device location.
                    fetchData(needLocation = false)
                } else {
                    canDownloadMoreStores = false
                    lastPage = 0
                    storesEvent.postValue(emptyList())
                }
            }, {
                storesEvent.postValue(emptyList())
                event.postValue(Event.Progress(false))
            })
            .addToDisposables()
    }

    fun fetchData(rxPermissions: RxPermissions? = null, needLocation: Boolean = true, nextPage: Boolean = false) {
        withLocationIfNeeded(rxPermissions, needLocation, {
            // The empty UserLocation given after a denied permission or a failed lookup also
            // replaces the stored location.
            location = with(it) { UserLocation(latitude, longitude) }
        }) {
            fetchStores(nextPage)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A later page such as page 2 is appended, while page 0 replaces the list. A
                // response without stores returns before lastPage or storesEvent change.
                if ((it?.paging?.page ?: 0) > 0) {
                    stores.addAll(it?.stores ?: return@subscribe)
                } else {
                    stores.clear()
                    stores.addAll(it?.stores ?: return@subscribe)
                }
                lastPage = it?.paging?.page ?: 0
                canDownloadMoreStores = (stores.size < (it?.paging?.totalElements ?: stores.size))
                storesEvent.postValue(stores)
            }, {
                // On failure it reposts the current list, then clears progress and reports the
                // error.
                storesEvent.postValue(stores)
                event.postValue(Event.Progress(false))
                event.postValue(Event.Error(it))
            })
            .addToDisposables()
    }

    /**
     * Requests page 0 for a fresh load or lastPage + 1 for the next page. It posts progress on
     * subscribe and on termination, and delivers results on the main thread.
     */
    private fun fetchStores(newPage: Boolean): Observable<AvailableStoresResponse> {
        // Fallback coordinates used when no location is known
        val latitude = location?.latitude ?: 52.237049
        val longitude = location?.longitude ?: 21.017532
        return storesRepository.getStores(
            productSku,
            if (newPage) lastPage + 1 else 0,
            latitude = latitude,
            longitude = longitude
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { event.postValue(Event.Progress(true)) }
            .doOnTerminate { event.postValue(Event.Progress(false)) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs task at once when location is not needed or no RxPermissions is given. Otherwise it
     * requests the permission first, bridged from RxJava 3, and hands the resolved or empty
     * location to handleLocationResult before task starts, so fetchStores sees the new
     * coordinates.
     */
    private fun <T> withLocationIfNeeded(
        rxPermissions: RxPermissions?,
        needed: Boolean,
        handleLocationResult: (UserLocation) -> Unit,
        task: () -> Observable<T>
    ): Observable<T> {
        return if (!needed || rxPermissions == null) {
            task()
        } else {
            RxJavaBridge.toV2Observable(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION))
                .onErrorReturnItem(false)
                .flatMap { locationPermissionEvent.postValue(it); if (it) findLocation() else Observable.just(UserLocation()) }
                .flatMap {
                    handleLocationResult(it)
                    task()
                }
        }
    }

    /**
     * Turns the callback-based lookup into one emitted location. Not-found results, errors and the
     * 10-second timeout all emit an empty UserLocation instead of failing, so the store request
     * still runs.
     */
    private fun findLocation(): Observable<UserLocation> {
        return Observable.create<UserLocation> {
            SystemCompatLocationImpl.obtainLocation(context, object : SystemCompatLocation.Callback {
                override fun onLocationFound(info: SystemCompatLocation.Info) {
                    it.onNext(
                        UserLocation(
                            info.latitude,
                            info.longitude
                        )
                    )
                    it.onComplete()
                }

                override fun onLocationNotFound(
                    hasEnabledLocationProviders: Boolean,
                    exception: Exception?
                ) {
                    it.onNext(UserLocation())
                    it.onComplete()
                }
            })
        }
            .timeout(10, TimeUnit.SECONDS)
            .onErrorReturnItem(UserLocation())
    }

    sealed class Event {
        class Progress(val inProgress: Boolean) : Event()
        class Error(val throwable: Throwable) : Event()
    }

    /**
     * Passes the SKU to the constructor and throws for any other ViewModel class.
     */
    class AvailabilityDialogViewModelFactory(private val productSku: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AvailabilityDialogViewModel::class.java))
                return AvailabilityDialogViewModel(productSku) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
