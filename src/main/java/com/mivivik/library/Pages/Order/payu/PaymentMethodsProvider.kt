/*
 * Feeds the PayU payment chooser with payment methods, BLIK app alternatives and the POS id, and
 * asks the server to delete a card when the chooser removes one. The shared state lives in the
 * companion object, so every instance sees the same values. amountToPay must be set before the
 * chooser asks for methods. The BLIK alternatives must be stored before they are requested, and
 * requesting them uses them up. Network calls run on the io scheduler and deliver their results on
 * the main thread.
 */
package com.mivivik.library.Pages.Order.payu

import android.content.Context

import com.mivivik.library.Pages.CardBenefit.TopToast
import com.mivivik.library.Pages.Order.payu.model.rest.BlikAlternative
import com.mivivik.library.PayUCfg
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.listener.PaymentMethodsCallback
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.listener.PosIdListener
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.providers.PaymentMethodActions
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethodCreator

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentMethodsProvider(context: Context) : PaymentMethodActions(context) {

    companion object {
        /**
         * While null, providePaymentMethods does nothing and its callback is never invoked.
         */
        var amountToPay : Double? = null
        val alternativesStorage: BlikAmbigiousStorage = BlikAmbigiousStorage()
    }

    /**
     * Read-once holder: the first read returns the list and resets it to null. A second read
     * returns null until new alternatives are stored.
     */
    class BlikAmbigiousStorage {
        // reading the stored alternatives clears them
        var alternatives: List<BlikAlternative>? = null
            get() = field.also {
                field = null
            }
    }

    /**
     * On an error the callback is not called; a toast appears instead. The subscription is not
     * kept, so it cannot be cancelled.
     */
    override fun providePaymentMethods(callback: PaymentMethodsCallback) {
        amountToPay?.let {
            getPaymentMethods(it).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { list ->
                        callback.onFetched(list)
                    },
                    { t ->
                        println("Error during fetching payment methods: $t")
                        TopToast.show(R.string.payu_load_error, 0, 5000)
                    }
            )
        }
    }

    /**
     * Builds one ambiguity method from the key and label of each alternative. If nothing is
     * stored, or the list was already read, the callback is not invoked.
     */
    override fun provideBlikPaymentMethods(callback: PaymentMethodsCallback) {
        alternativesStorage.alternatives?.run {
            map {
                PaymentMethodCreator.blikAmbiguityPaymentMethodBuilder()
                        .withKey(it.appKey)
                        .withLabel(it.appLabel)
                        .build()
            }.apply {
                callback.onFetched(this)
            }
        }
    }

    override fun providePosId(posIdListener: PosIdListener) {
        posIdListener.onPosId(PayUCfg.PosId.getCurrent())
    }

    /**
     * Sends the method's value to deleteCart and reports the result only through a success or
     * error toast.
     */
    override fun onPaymentMethodRemoved(paymentMethod: PaymentMethod) {
        Rest.getServiceRest2().deleteCart(paymentMethod.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    TopToast.show(R.string.delete_cart_success, 1, 2500)
                },{
                    TopToast.show(R.string.delete_cart_error, 0, 2500)
                })
    }

    /**
     * The list holds pay-by-link methods first, then cards, then at most one BLIK token; PEX
     * tokens are not included.
     */
    private fun getPaymentMethods(amountToPay: Double) : Single<List<PaymentMethod>>
            = Rest.getServiceRest2().getPaymentMethods(amountToPay).map { response ->
        mutableListOf<PaymentMethod>().apply {
            response.payByLinks.forEach {
                add(it.toPaymentMethod())
            }
            response.cardTokens.forEach {
                add(it.toPaymentMethod())
            }
            // A BLIK token is added only when the response has exactly one. With a null list, zero
            // tokens or two or more, none is added.
            response.blikTokens?.takeIf { it.size == 1 }?.let {
                add(it[0].toPaymentMethod())
            }
        }
    }

    /**
     * Unlike getPaymentMethods, this maps every BLIK token and yields an empty list when the
     * response has none.
     */
    private fun getBlikPaymentMethods(amountToPay: Double) : Single<List<PaymentMethod>>
            = Rest.getServiceRest2().getPaymentMethods(amountToPay).map { response ->
        mutableListOf<PaymentMethod>().apply {
            response.blikTokens?.forEach {
                add(it.toPaymentMethod())
            }
        }
    }
}
