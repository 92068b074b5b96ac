/*
 * Runs a login for a user without a registration step and publishes the result as one-shot UI
 * events. login subscribes to AuthRepository on the IO scheduler and maps its Boolean or error
 * onto Event values on the main thread. The events reach observers through a LiveEvent. The nested
 * Factory wires in the shared CMS configuration repository.
 */
package com.mivivik.library.Pages.LoginPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.WebParams
import com.hadilq.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginWithoutRegisterViewModel(
        private val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * LiveEvent hands each value to an observer once, so a configuration change does not replay a
     * finished login.
     */
    private val _loginEvent = LiveEvent<Event>()
    val loginEvent: LiveData<Event> get() = _loginEvent
    private var loginDisposable: Disposable? = null

    fun login(
            email: String,
            password: String,
            webParams: WebParams
    ) {
        // A login that is still running blocks new calls, so double taps do not send duplicate
        // requests.
        if(loginDisposable != null && loginDisposable!!.isDisposed == false) return
        loginDisposable =
                authRepository
                        .login(email, password, webParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map<Event> { if (it) Event.Success else Event.CannotLogin }
                        .onErrorReturn(Event::OtherError)
                        .subscribe(
                                { _loginEvent.value = it },
                                { _loginEvent.value = Event.OtherError(Throwable(RestHelper.defaultMessage)) },
                        )
                        .also(::addToDisposables)
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, and the result is cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
            return LoginWithoutRegisterViewModel(
                    AuthRepository(
                            CmsConfigurationRepository.getInstance()
                    )
            ) as T
        }
    }

    /**
     * Success means the login module accepted the response, CannotLogin means the body was not
     * valid JSON, and OtherError wraps any request failure.
     */
    sealed class Event {
        object Success : Event()
        object CannotLogin : Event()
        data class OtherError(val error: Throwable) : Event()
    }
}
