/*
 * Loads the signed-in account and exposes a display name for the menu page as LiveData. The
 * account is fetched on the IO scheduler and mapped to a name on the main thread. The stored user
 * email, or an empty string, stands in when the name is blank or the fetch fails.
 */
package com.mivivik.library.Pages.MenuPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.PersonalDataPage.PersonalDataRepository
import com.mivivik.library.Rest.Rest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MenuPageViewModel(
    private val personalDataRepository: PersonalDataRepository
) : BaseViewModel() {

    private val _personalData = MutableLiveData<String>()
    val personalData: LiveData<String> get() = _personalData

    fun fetchPersonalData() {
        personalDataRepository
            .getAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { account ->
                listOfNotNull(account.firstName, account.lastName)
                    .joinToString(" ") { it }
                    .takeUnless(String::isBlank)
                    ?: getUserEmailOrEmpty()
            }
            .subscribe(
                { _personalData.value = it },
                { _personalData.value = getUserEmailOrEmpty()
                }
            ).also(::addToDisposables)
    }

    /**
     * Gives "" when no email is available, so personalData never receives null from here.
     */
    private fun getUserEmailOrEmpty() = personalDataRepository.getUserEmailIfLogged().orEmpty()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuPageViewModel(
                PersonalDataRepository(Rest.getServiceRest2())
            ) as T
        }
    }
}
