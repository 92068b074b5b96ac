/*
 * Fetches the cart product count on an IO thread. On the main thread it stores the first component
 * and tells ProductCounterListener subscribers to refresh.
 */
package com.mivivik.library.Rest

import com.mivivik.library.Modules.NavigationBar.ProductCounterListener
import com.mivivik.library.Utility.SharedUtils
import com.inverce.mod.events.Event

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

object CartHelper {

    @JvmStatic
    @JvmOverloads
    fun refreshProductCount(disposer: CompositeDisposable = CompositeDisposable()) {
        disposer.add(Rest.getServiceRest2().getCartProductsCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                SharedUtils.setCartProductsQuantity(it.component1())
                Event.Bus.post(ProductCounterListener::class.java).refreshCount()
                // The container is cleared on success or error, which also disposes anything else
                // it holds.
                disposer.clear()
            },
            {
                disposer.clear()
            }
        ))
    }
}
