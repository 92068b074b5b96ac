/*
 * Posts the guest's email as the cart owner. onSuccess runs on a successful response; otherwise a
 * top toast shows the server's error text, or the generic API error string if the call itself
 * fails.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.Order.model.GuestCartOwnerRequest
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

object CartRepository {

    @JvmStatic
    fun setGuestService(mail:String, onSuccess: Runnable)
    {
        // A fresh container is made for each call and cleared in both callbacks, so it is released
        // once the request ends. Both callbacks run on an IO thread, not the main thread.
        val disposable: CompositeDisposable = CompositeDisposable()
        disposable.add(
            Rest.getServiceRest2().setGuestCartOwner(GuestCartOwnerRequest(mail))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe({ t ->
                    if (t.isSuccessful)
                        onSuccess.run()
                    else
                        TopToast.show(RestHelper.prepareErrorToShow(t.errorBody()), 0, 2500L)
                    disposable.clear()
                }, {
                    TopToast.show(R.string.error_api, 0, 2500L)
                    disposable.clear()
                })
        )
    }
}
