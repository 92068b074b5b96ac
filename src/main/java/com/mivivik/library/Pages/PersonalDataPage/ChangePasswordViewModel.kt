/*
 * Checks three password fields on the device and, if they pass, sends a change request through
 * PersonalDataRepository, reporting each outcome to the UI as a one-shot Event. The first failed
 * check sets its Event and nothing goes to the server. After a request is sent, observers get
 * Progress(true) first, then PasswordChanged or Error. Progress(false) follows when the stream
 * ends. The subscription is added to the base view model's disposables.
 */
package com.mivivik.library.Pages.PersonalDataPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.PersonalDataPage.model.ChangePasswordRequest
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Utility.Validator
import com.hadilq.liveevent.LiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordViewModel(private val repository: PersonalDataRepository) : BaseViewModel() {

    /**
     * Uses LiveEvent so each result is delivered once, for example a toast that should not replay
     * after a configuration change.
     */
    val event: LiveEvent<Event> = LiveEvent<Event>()

    fun changePassword(
        oldPassword: String?,
        newPassword: String?,
        repeatedNewPassword: String?
    ) {
        (when {
            // Checks run in order and the first match wins. For example, old "a", new "x1" and
            // repeated "x2" gives PasswordsNotMatch before the validator is ever called.
            oldPassword.isNullOrBlank() -> Event.EmptyPassword(old = true)
            newPassword.isNullOrBlank() -> Event.EmptyPassword(new = true)
            repeatedNewPassword.isNullOrBlank() -> Event.EmptyPassword(repeated = true)
            newPassword != repeatedNewPassword -> Event.PasswordsNotMatch()
            !Validator.isPasswordValid(newPassword) -> Event.InvalidPassword(new = true)
            !Validator.isPasswordValid(repeatedNewPassword) -> Event.InvalidPassword(repeated = true)
            else -> null
        })?.let {
            event.value = it
            return
        }

        // This line is reached only when all three values are non-blank, so the empty-string
        // fallbacks only satisfy the nullable types. The arguments go in as new, repeated, old.
        val request = ChangePasswordRequest(newPassword ?: "", repeatedNewPassword ?: "", oldPassword ?: "")
        repository.changePassword(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { event.value = Event.Progress(true) }
            .doOnTerminate { event.value = Event.Progress(false) }
            .subscribe({
                // A non-2xx HTTP response becomes an Error whose message comes from RestHelper. A
                // failed call, such as a network error, becomes Error(null).
                if (it.isSuccessful) event.value = Event.PasswordChanged
                else event.value = Event.Error(Throwable(RestHelper.prepareErrorToShow(it)))
            }, {event.value = Event.Error(null)})
            .let { addToDisposables(it) }
    }

    sealed class Event {
        data class InvalidPassword(val old: Boolean = false, val new: Boolean = false, val repeated: Boolean = false): Event()
        data class EmptyPassword(val old: Boolean = false, val new: Boolean = false, val repeated: Boolean = false): Event()
        data class PasswordsNotMatch(val old: Boolean = false, val new: Boolean = false, val repeated: Boolean = false): Event()
        object PasswordChanged: Event()
        data class Progress(val inProgress: Boolean): Event()
        data class Error(val throwable: Throwable?): Event()
    }

    /**
     * Builds a fresh repository on each create instead of using
     * PersonalDataRepository.getInstance. It returns this view model whatever modelClass is asked
     * for.
     */
    class Factory: ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository =
                PersonalDataRepository(Rest.getServiceRest2())
            @Suppress("UNCHECKED_CAST")
            return ChangePasswordViewModel(repository) as T
        }
    }
}
