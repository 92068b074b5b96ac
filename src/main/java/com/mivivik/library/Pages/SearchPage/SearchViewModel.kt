/*
 * Fetches recommended searches from the REST service on an IO thread and publishes them on the
 * main thread through a read-only LiveData. Nothing is fetched until loadRecommendedSearches is
 * called. A failed call only prints its stack trace, so observers keep whatever value they last
 * saw, or none.
 */
package com.mivivik.library.Pages.SearchPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.SearchPage.models.RecommendedSearches
import com.mivivik.library.Rest.Rest.getServiceMiviVikRest
import com.mivivik.library.Utility.SharedUtils.getIsDraftOn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchViewModel : BaseViewModel() {

    private val _recommendedSearches = MutableLiveData<RecommendedSearches>()
    val recommendedSearches: LiveData<RecommendedSearches>
        get() = _recommendedSearches

    fun loadRecommendedSearches() {
        val disposable = getServiceMiviVikRest()
            .getRecommendedSearches(getIsDraftOn())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _recommendedSearches.value = it
            }, {
                it.printStackTrace()
            })

        addToDisposables(disposable)
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new SearchViewModel whatever class is requested; the cast is unchecked.
            return SearchViewModel() as T
        }
    }
}
