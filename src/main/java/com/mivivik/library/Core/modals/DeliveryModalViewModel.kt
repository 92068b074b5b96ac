/*
 * Loads delivery details for a product modal and exposes them as state flows. Each fetch runs an
 * RxJava call on the io scheduler and observes the result on the main thread. Successes are
 * written to the matching flow, and failures become readable text in one shared error flow. Every
 * subscription is kept in one CompositeDisposable, which is cleared when the ViewModel is.
 */
package com.mivivik.library.Core.modals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivivik.library.Rest.ConnectivityService
import com.mivivik.library.Rest.Rest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

import retrofit2.HttpException

class DeliveryModalViewModel : ViewModel() {

    val deliveryMutableStateFlow = MutableStateFlow<DeliveryDropshippmentModalResponse?>(null)
    val cmsDeliveryInfoMutableStateFlow = MutableStateFlow<DeliveryCmsModalResponse?>(null)
    /**
     * Both fetch methods write to this one flow, so the latest failure from either request
     * replaces any earlier message.
     */
    val errorMutableStateFlow = MutableStateFlow<String?>(null)

    val _progress = MutableStateFlow(false)

    /**
     * Because of the debounce, the spinner shows only if loading lasts 500 ms. For example, true
     * at 0 ms and false at 200 ms emits only false. With Lazily, upstream collection starts at the
     * first collector, and the initial value is false.
     */
    val progress: StateFlow<Boolean> = _progress
        .debounce(500)
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Sends the product details as a DeliveryDropshippmentModalRequest. Both the success and error
     * paths reset _progress to false.
     */
    fun fetchDeliveryInfo(
        productSku: String?,
        avaiable: String?,
        price: Double?,
        packageSize: String?
    ) {
        _progress.value = true
        if (!ConnectivityService.isOnline.value) {
            errorMutableStateFlow.value = "Error: No Internet connection."
        }

        // A null argument is passed into the request as it is.
        val request = DeliveryDropshippmentModalRequest(productSku, avaiable, price, packageSize)
        val disposable = Rest.getServiceRest2()
            .getDropShipmentDeliveryModalInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    _progress.value = false
                    deliveryMutableStateFlow.value = response
                },
                { error ->
                    _progress.value = false
                    errorMutableStateFlow.value = error.getErrorMessage()
                }
            )
        // Holding the disposable lets onCleared cancel the call if it is still pending.
        compositeDisposable.add(disposable)
    }

    /**
     * Unlike fetchDeliveryInfo, this method takes no arguments and does not touch _progress.
     */
    fun fetchCmsDeliveryInfo() {
        if (!ConnectivityService.isOnline.value) {
            errorMutableStateFlow.value = "Error: No Internet connection."
        }

        val disposable = Rest.getServiceMiviVikRest()
            .getCmsModalDelivery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                 cmsDeliveryInfoMutableStateFlow.value = response
                },
                { error ->
                    errorMutableStateFlow.value = error.getErrorMessage()
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Maps a failure to display text. An UnknownHostException gives the network message, and an
     * HttpException with status 404 gives "Server error: 404". Anything else gives its localized
     * message.
     */
    private fun Throwable.getErrorMessage(): String {
        return when (this) {
            is UnknownHostException -> "No internet connection. Please check your network."
            is HttpException -> "Server error: ${code()}"
            else -> "Something went wrong: $localizedMessage"
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending calls means no callback writes to the flows after the ViewModel
        // has been cleared.
        compositeDisposable.clear()
    }
}
