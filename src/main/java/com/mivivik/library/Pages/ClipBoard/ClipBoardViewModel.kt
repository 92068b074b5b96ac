/*
 * Holds the wish list state for the clipboard page: a paged list from WishListRepository, empty
 * and progress flags, and one-shot outcome events. Element counts from the paging boundary
 * callback and from each new PagedList go into one subject. That subject is debounced and, on the
 * main thread, sets isEmpty and hides progress. remove and moveToBasket run repository calls on
 * the io scheduler and map their result or error to an Event. A successful result triggers
 * refresh, which shows progress and invalidates the data source so that a new count ends the
 * cycle.
 */
package com.mivivik.library.Pages.ClipBoard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData
import com.mivivik.library.Rest.CartHelper
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.Tools
import com.hadilq.liveevent.LiveEvent

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class ClipBoardViewModel(private val repository: WishListRepository) : BaseViewModel() {
    /**
     * The latest remove or move subscription, which isWorkInProgress checks to block overlapping
     * actions.
     */
    private var currentWork: Disposable? = null

    private val _isInProgress = MutableLiveData(false)
    val isInProgress: LiveData<Boolean>
        get() = _isInProgress

    private val _isEmpty = MutableLiveData(false)
    val isEmpty: LiveData<Boolean>
        get() = _isEmpty

    /**
     * LiveEvent hands each outcome to observers once instead of replaying it to a re-attached
     * observer.
     */
    private val _event = LiveEvent<Event>()
    val event: LiveData<Event>
        get() = _event

    private val pagedListCallbackSubject: PublishSubject<Int> by lazy { PublishSubject.create<Int>() }

    /**
     * Reports 0 when nothing loaded. When items load at either end it reports the current list
     * size, or 0 if no list has been delivered yet.
     */
    private val boundaryCallback = object : PagedList.BoundaryCallback<ClipboardProductData>() {
        override fun onZeroItemsLoaded() {
            onElementsLoaded(0)
        }

        override fun onItemAtEndLoaded(itemAtEnd: ClipboardProductData) {
            onElementsLoaded(wishList.value?.size ?: 0)
        }

        override fun onItemAtFrontLoaded(itemAtFront: ClipboardProductData) {
            onElementsLoaded(wishList.value?.size ?: 0)
        }
    }

    val wishList: LiveData<PagedList<ClipboardProductData>> =
        repository.getPagedWishList(boundaryCallback).map {
            // Each delivered list also reports its size, then passes through unchanged.
            onElementsLoaded(it.size)
            it
        }

    init {
        // Bursts are collapsed. If counts 0 and 20 arrive within 50 ms, only 20 is applied, so
        // isEmpty stays false and progress hides once.
        val disposable = pagedListCallbackSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(50, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Any count hides progress, but only a count of 0 marks the list as empty.
                _isEmpty.value = it == 0
                showProgress(false)
            }
            .subscribe()

        addToDisposables(disposable)
    }

    private fun onElementsLoaded(elementsCount: Int) {
        pagedListCallbackSubject.onNext(elementsCount)
    }

    fun refresh() {
        showProgress()
        // If no list has been delivered yet, nothing is invalidated and progress stays on until
        // some count arrives.
        wishList.value?.dataSource?.invalidate()
    }

    fun remove(product: ClipboardProductData) {
        // Clicks are ignored while an earlier action still runs.
        if (isWorkInProgress()) {
            return
        }

        // A true result becomes ProductRemoved. A false result or any error becomes CannotRemove.
        val disposable = repository.removeFromWishList(product.conceptSku, product.product.productSku)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doOnTerminate { showProgress(false) }
            .map { if (it) Event.ProductRemoved else Event.CannotRemove }
            .onErrorReturn { Event.CannotRemove }
            .subscribe(this::handleEvent, {})

        currentWork = addToDisposables(disposable)
    }

    private fun showProgress(show: Boolean = true) {
        _isInProgress.value = show
    }

    fun moveToBasket(product: ClipboardProductData) {
        if (isWorkInProgress()) {
            return
        }

        val disposable = repository.moveToBasket(product.conceptSku, product.product.productSku)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doOnTerminate {
                // The basket count refreshes after the call ends, whether it succeeded or failed.
                CartHelper.refreshProductCount()
                showProgress(false)
            }
            .map { if (it) Event.ProductMovedToBasket else Event.CannotMoveToBasket }
            .onErrorReturn { Event.CannotMoveToBasket }
            .map { event ->
                if (event == Event.ProductMovedToBasket) {
                    // Reported only on success. A missing attribute passes the text "null",
                    // because toString is called on the null value.
                    Tools.getReporter()
                        .reportProductAddToBasket(product.product as IProductInterface, 1, -1, false,
                            product.product.findAdditionalAAttributeByKey("rozm")?.value.toString(),
                            product.product.findAdditionalAAttributeByKey("mark")?.value.toString())
                }
                event
            }
            .subscribe(this::handleEvent, {})

        currentWork = addToDisposables(disposable)
    }

    private fun isWorkInProgress(): Boolean {
        // All three must hold. A finished, disposed subscription or a cleared progress flag lets
        // the next action through.
        return currentWork != null && !currentWork!!.isDisposed && _isInProgress.value == true
    }

    private fun handleEvent(event: Event) {
        // Successful changes reload the list before the event is published.
        if (event == Event.ProductMovedToBasket || event == Event.ProductRemoved) {
            refresh()
        }

        _event.value = event
    }

    /**
     * Four fixed outcomes as singleton objects, so the page's when and the == checks here compare
     * by identity.
     */
    sealed class Event {
        object ProductMovedToBasket : Event()
        object ProductRemoved : Event()
        object CannotMoveToBasket : Event()
        object CannotRemove : Event()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored. Whatever class is asked for, this always builds a
            // ClipBoardViewModel over Rest.getServiceRest2().
            return ClipBoardViewModel(WishListRepository(Rest.getServiceRest2())) as T
        }
    }
}
