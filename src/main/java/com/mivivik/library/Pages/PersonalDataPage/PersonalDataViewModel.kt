/*
 * Loads the user's account details together with their loyalty-program membership and exposes them
 * to the screen, and sends account updates, loyalty unsubscription and account deletion to the
 * repository. Each request subscribes on the io scheduler, is observed on the main thread, and is
 * bracketed by Progress(true) and Progress(false) events. Results and failures go out through the
 * one-shot event stream, while the account itself is kept in LiveData. The account is fetched as
 * soon as the view model is built, and fetched again after a successful loyalty unsubscription.
 */
package com.mivivik.library.Pages.PersonalDataPage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.PersonalDataPage.model.UpdateUserAccountInfo
import com.mivivik.library.Pages.PersonalDataPage.model.UserAccountInfo
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Utility.Validator
import com.hadilq.liveevent.LiveEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalDataViewModel(private val repository: PersonalDataRepository) : BaseViewModel() {

    /**
     * Set on a successful fetch and again after a successful loyalty unsubscription.
     */
    val account = MutableLiveData<UserAccountInfo>()
    val event = LiveEvent<Event>()

    init {
        // Starts loading at construction, so observers receive the account without the screen
        // asking for it.
        fetchAccountInfo()
    }

    fun fetchAccountInfo() {
        val disposable = fetchAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { event.value = Event.Progress(true) }
            .doOnTerminate { event.value = Event.Progress(false) }
            .subscribe({
                // A failed fetch leaves the previous account value in place and only emits a
                // generic Error with no throwable.
                account.value = it
            }, {
                event.value = Event.Error()
            })
        addToDisposables(disposable)
    }

    private fun fetchAccount(): Observable<UserAccountInfo> {
        // The loyalty check starts only after the account has arrived, so the two calls run one
        // after the other.
        return repository.getAccount()
            .flatMap { userAccountInfo ->
                repository.userIsInLoyaltyProgram().map {
                    // apply sets the flag on the fetched object itself and returns that same
                    // object.
                    userAccountInfo.apply { isInLoyaltyProgram = it }
                }
            }
    }

    fun updateAccount(consentEmail: Boolean, consentSms: Boolean, consentD: Boolean, phone: String?) {
        // A missing or blank phone is accepted and sent as no phone
        val number = if (phone.isNullOrBlank() || Validator.isPhoneNumberValid(phone)) {
            phone.orEmpty()
        } else {
            null
        }
        if (number == null) {
            // postValue delivers the event later on the main thread rather than setting it at once
            // as the other branches do.
            event.postValue(Event.InvalidPhoneNumber)
            return
        }
        // The constructor takes consentD first, then email, phone and SMS consent, so the order
        // differs from this method's parameters.
        val data = UpdateUserAccountInfo(consentD, consentEmail, number.trim().ifBlank { null }, consentSms)
        val disposable = repository.updateAccount(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { event.value = Event.Progress(true) }
            .doOnTerminate { event.value = Event.Progress(false) }
            .subscribe({
                event.value = Event.AccountUpdated
            }, { throwable ->
                event.value = Event.Error(throwable)
            })
        addToDisposables(disposable)
    }

    fun unsubscribeFromLoyaltyProgram() {
        val disposable = repository.unsubscribeFromLoyaltyProgram()
            .flatMap { response ->
                if (response.isSuccessful()) {
                    // Refetches the account so that the returned value carries the updated loyalty
                    // flag.
                    fetchAccount()
                } else {
                    // Turns an unsuccessful response into a stream error, so the subscriber emits
                    // a generic Error.
                    Observable.error<UserAccountInfo>(Throwable(RestHelper.prepareErrorToShow(response.body())))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { event.value = Event.Progress(true) }
            .doOnTerminate { event.value = Event.Progress(false) }
            .subscribe({
                event.value = Event.AccountUpdated
                account.value = it
            }, {
                event.value = Event.Error()
            })
        addToDisposables(disposable)
    }

    fun removeAccount() {
        val disposable = repository.deleteAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { event.value = Event.Progress(true) }
            .doOnTerminate { event.value = Event.Progress(false) }
            .subscribe({
                // A response that arrives but is unsuccessful is shown with its prepared error
                // text, while a transport failure falls through to the generic Error.
                if (it.isSuccessful()) {
                    event.value = Event.AccountRemoved
                } else {
                    event.value = Event.Error(Throwable(RestHelper.prepareErrorToShow(it.errorBody())))
                }
            }, {
                event.value = Event.Error()
            })
        addToDisposables(disposable)
    }

    sealed class Event {
        object InvalidEmail : Event()
        object InvalidPhoneNumber : Event()
        object AccountUpdated : Event()
        object AccountRemoved : Event()
        class Progress(val inProgress: Boolean) : Event()
        class Error(val throwable: Throwable? = null) : Event()
    }

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds a new repository and returns a PersonalDataViewModel, whichever
            // class is requested.
            val repository = PersonalDataRepository(Rest.getServiceRest2())
            @Suppress("UNCHECKED_CAST")
            return PersonalDataViewModel(repository) as T
        }
    }
}
