/*
 * Loads the current user's account for the chat page and exposes the outcome as two LiveData
 * streams. loadUserMetadata subscribes to PersonalDataRepository.getAccount on the IO scheduler
 * and delivers on the main thread, putting a success into account and a failure into state as
 * ERROR. The subscription is handed to BaseViewModel through addToDisposables, and the Factory
 * builds the repository from Rest.getServiceRest2().
 */
package com.mivivik.library.Pages.ChatPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.PersonalDataPage.PersonalDataRepository
import com.mivivik.library.Pages.PersonalDataPage.model.UserAccountInfo
import com.mivivik.library.Rest.Rest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChatViewModel(
    private val repository: PersonalDataRepository
) : BaseViewModel() {
    /**
     * Written only on failure, so observers never receive a non-error value from this class.
     */
    private val _state = MutableLiveData<ChatLoadingState>()
    val state: LiveData<ChatLoadingState> = _state

    private val _account = MutableLiveData<UserAccountInfo?>()
    val account: LiveData<UserAccountInfo?> = _account

    /**
     * Each call starts a new request, and a later success overwrites the account value.
     */
    fun loadUserMetadata() {
        val disposable = repository.getAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _account.value = it
                },
                {
                    _state.value = ChatLoadingState.ERROR
                }
            )
        addToDisposables(disposable)
    }

    /**
     * Ignores modelClass and always returns a ChatViewModel cast to T, so it only fits requests
     * for ChatViewModel.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChatViewModel(
                PersonalDataRepository(
                    Rest.getServiceRest2()
                )
            ) as T
    }
}
