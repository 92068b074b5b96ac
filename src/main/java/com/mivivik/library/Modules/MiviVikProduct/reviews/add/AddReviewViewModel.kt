/*
 * Validates a review form and, if it passes, posts it through ProductRepository. Every outcome is
 * reported as an Event. Login is checked before the form fields, and all field failures are
 * gathered into one message. The request is subscribed on the io scheduler and observed on the
 * main thread, and Factory supplies the sku, the name and a new repository.
 */
package com.mivivik.library.Modules.MiviVikProduct.reviews.add

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Modules.MiviVikProduct.ProductRepository
import com.mivivik.library.R
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Singletons.User.User
import com.hadilq.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddReviewViewModel(
    private val productSku: String,
    private val productName: String,
    private val repository: ProductRepository
) : BaseViewModel() {
    val product = MutableLiveData<String>(productName)
    val event = LiveEvent<Event>()

    fun addReview(
        context: Context,
        opinion: String?,
        nick: String?,
        city: String?,
        generalReview: Int,
        qualityReview: Int,
        priceReview: Int
    ) {
        // error is null only when the user is logged in and every check passes. A logged-out user
        // therefore never gets validation messages.
        val error = when {
            !User.getInstance().isLoggedIn -> Event.UserNotLoggedIn
            else -> {
                // Each failed check appends its message and a line break, so all problems show
                // together. For example, a general score of 0, a blank nick and a 20-character
                // opinion give three lines. When nothing was appended, the result is null.
                val errorMessage = StringBuilder().let { sb ->
                    if (generalReview < 1) {
                        sb.append(context.getString(R.string.general_star_minimum))
                        sb.appendln()
                    }
                    if (nick?.trim().isNullOrBlank()) {
                        sb.append(context.getString(R.string.nick_is_required))
                        sb.appendln()
                    }
                    // Opinion must be between 50 and 1000 characters long
                    val trimmedOpinion = opinion?.trim()?.takeIf { it.length in 50..1000 }
                    // Length is counted after trimming, so surrounding spaces don't count toward
                    // the 50. A 1001-character opinion fails just as an empty one does.
                    if (trimmedOpinion.isNullOrBlank()) {
                        sb.append(context.getString(R.string.opinion_is_required))
                        sb.appendln()
                    }
                    sb.toString().takeIf { it.isNotBlank() }
                }

                // The flags repeat the nick and opinion checks, so the dialog can mark only the
                // failing fields.
                errorMessage?.let {
                    Event.Error(
                        message = errorMessage,
                        hasOpinion = !opinion?.trim()?.takeIf { it.length in 50..1000 }.isNullOrBlank(),
                        hasNick = !nick.isNullOrBlank()
                    )
                }
            }
        }

        if (error != null) {
            event.value = error
            return
        }

        // Missing text becomes an empty string. A quality or price of 0 is sent as null, which
        // keeps those two ratings optional.
        repository.addReview(
            AddReviewRequest(
                city = city?.trim() ?: "",
                detail = opinion?.trim() ?: "",
                nickname = nick?.trim() ?: "",
                ratings = Ratings(
                    general = generalReview,
                    quality = qualityReview.takeIf { it != 0 },
                    price = priceReview.takeIf { it != 0 }
                ),
                sku = productSku
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccessful) {
                    event.value = Event.Success
                } else {
                    // The error body becomes the message. The flags keep their default true, so no
                    // field is marked.
                    val errorMessage = RestHelper.prepareErrorToShow(it.errorBody())
                    event.value = Event.Error(errorMessage)
                }
            }, {
                // A failed call, such as a network error, gives an Error with no message.
                event.value = Event.Error(null)
            })
            .let(this::addToDisposables)
    }

    sealed class Event {
        object UserNotLoggedIn : Event()

        data class Error(
            val message: String?,
            val hasOpinion: Boolean = true,
            val hasNick: Boolean = true
        ) : Event()

        object Success : Event()
    }

    class Factory(val productSku: String, val productName: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AddReviewViewModel(
            productSku,
            productName,
            ProductRepository()
        ) as T
    }
}
