/*
 * Loads partner data for a product SKU and CMS partner content through RxJava. Each request runs
 * on the IO scheduler and its results arrive on the main thread. A successful response goes into
 * its own state flow, and any failure becomes a readable message in the shared error flow. All
 * subscriptions sit in one container that is cleared when the ViewModel ends.
 */
package com.mivivik.library.Core.modals

import androidx.lifecycle.ViewModel
import com.mivivik.library.Rest.ConnectivityService
import com.mivivik.library.Rest.Rest
import com.inverce.mod.core.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException

class PartnerModalViewModel : ViewModel() {

    // Define states
    val partnerInfoMutableStateFlow = MutableStateFlow<PartnerDropshippmentModalResponse?>(null)
    val cmsInfoMutableStateFlow = MutableStateFlow<PartnerCmsModalResponse?>(null)
    /**
     * Both fetches share this flow. A StateFlow skips a value equal to its current one, so the
     * same message posted twice emits only once.
     */
    val errorMutableStateFlow = MutableStateFlow<String?>(null)

    // CompositeDisposable to manage subscriptions
    private val compositeDisposable = CompositeDisposable()

    /**
     * Fetch partner info from API.
     */
    fun fetchPartnerInfo(productSku: String) {
        if (!ConnectivityService.isOnline.value) {
            errorMutableStateFlow.value = "Error: No Internet connection."
        }

        // The SKU is wrapped in a request body. The network call runs on IO, and the callbacks set
        // the flows on the main thread.
        val disposable = Rest.getServiceRest2().getDropShipmentPartnerModalInfo(PartnerDropshippmentModalRequest(productSku))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    Log.d("RESPINFO", response.toString())
                    partnerInfoMutableStateFlow.value = response
                },
                { error ->
                    errorMutableStateFlow.value = getErrorMessage(error)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Fetch CMS partner info from API.
     */
    fun fetchCmsPartnerInfo() {
        if (!ConnectivityService.isOnline.value) {
            errorMutableStateFlow.value="Error: No Internet connection."
        }

        val disposable = Rest.getServiceMiviVikRest().getCmsModalPartner()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    cmsInfoMutableStateFlow.value=response
                },
                { error ->
                    errorMutableStateFlow.value=getErrorMessage(error)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Converts error messages into user-friendly strings.
     */
    private fun getErrorMessage(error: Throwable): String {
        // A 404 reply gives "Server error: 404". A throwable with no message gives "Something went
        // wrong: null".
        return when (error) {
            is UnknownHostException -> "No internet connection. Please check your network."
            is HttpException -> "Server error: ${error.code()}"
            else -> "Something went wrong: ${error.localizedMessage}"
        }
    }

    /**
     * Cleanup subscriptions when ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes every tracked subscription but keeps the container usable. Without it,
        // late responses would still write to the flows.
        compositeDisposable.clear()
    }
}
