/*
 * Builds the order-history list by joining two paginated sources and derives the loading and
 * empty-list flags from their loading states. The first source pages orders from the repository on
 * a background scheduler. It delivers them on the main thread with a formatted display date. The
 * second source's loader only reports that it is not loading. The init block merges both sources'
 * loading signals. It settles them over 200 ms and checks the cached joined source for emptiness.
 * paginateOrders must be called to create that source, and until then the empty check sees null.
 */
package com.mivivik.library.Pages.OrdersHistory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.AppConfig
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Pages.Order.delivery.OrderRepository
import com.mivivik.library.Pages.OrdersHistory.models.UserOrders
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestInterfaceV2
import com.mivivik.library.Rest.paginated.JoinedPaginationSource
import com.mivivik.library.Rest.paginated.PaginatedSource

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class OrdersHistoryViewModel(private val orderRepository: OrderRepository) : BaseViewModel() {
    /**
     * Cached joined source, reused by paginateOrders and read by the empty-list check in init.
     */
    private var source: JoinedPaginationSource<UserOrders.Order>? = null
    /**
     * Held weakly so the view model keeps no strong reference to the owner. Once the owner is
     * collected, get() returns null and the next call builds a new source.
     */
    private var sourceOwner: WeakReference<LifecycleOwner>? = null

    private val printFormat: SimpleDateFormat = AppConfig.Server.DATE_OUT_REVERSE_FORMAT


    /**
     * BehaviorSubjects keep the latest flag, so combineLatest always combines each source's most
     * recent state. combineLatest emits nothing until both subjects have emitted once.
     */
    private val firstSourceLoadingSubject = BehaviorSubject.create<Boolean>()
    private val secondSourceLoadingSubject = BehaviorSubject.create<Boolean>()

    /**
     * Starts true so the UI shows loading until the first combined value arrives, which needs both
     * subjects to have emitted.
     */
    private val _isLoading = MutableLiveData(true)

    private val _shouldShowEmptyListPlaceholder = MutableLiveData(false)


    init {
        // Loading while any of the sources is loading
        Observable.combineLatest(
            listOf(
                firstSourceLoadingSubject.distinctUntilChanged()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toObservable(),
                secondSourceLoadingSubject.distinctUntilChanged()
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toObservable(),
            ),
            { values -> values.any { it as Boolean } })
            .debounce(200L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _isLoading.value = it
                // A missing source counts as empty. For example, when loading settles to false and
                // the source holds an empty list, the placeholder is shown. While loading is true
                // it is always hidden.
                shouldShowEmptyListPlaceholder.value =
                    !it && (source?.value == null || source?.value?.isEmpty() ?: true)
            }, {})
            .addToDisposables()
    }


    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val shouldShowEmptyListPlaceholder: MutableLiveData<Boolean>
        get() = _shouldShowEmptyListPlaceholder

    /**
     * Null counts as not loading.
     */
    fun isContentLoading() = isLoading.value == true


    fun paginateOrders(lifecycleOwner: LifecycleOwner): JoinedPaginationSource<UserOrders.Order> {
        // The source is cached and reused while the same lifecycleOwner is passed; a new
        // lifecycleOwner gets a freshly built source.
        return source?.takeIf { sourceOwner?.get() === lifecycleOwner } ?: run {
            val source1 = PaginatedSource<UserOrders.Order>(100, {
                orderRepository
                    .getPortalOrdersByPage(page)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        firstSourceLoadingSubject.onNext(true)
                    }
                    .doOnTerminate {
                        firstSourceLoadingSubject.onNext(false)
                    }
                    .subscribe({
                        // A response without page parameters is treated as a failed load with no
                        // error.
                        if (it.pageParams != null) {
                            // Totals are recorded before the items are handed over.
                            setTotalItemsCount(
                                it.pageParams.totalElements,
                                it.pageParams.totalPages
                            )
                            onLoadDone(it.orders.prepareResultForAdapter())
                        } else onLoadFailed(null)
                    }, {
                        onLoadFailed(it)
                    })
            })
            // This loader never delivers items. Marking the second subject false is what lets
            // combineLatest start emitting.
            val source2 = PaginatedSource<UserOrders.Order>(100, {
                secondSourceLoadingSubject.onNext(false)
            })
            // Entries of the two sources are compared by creation date in natural ascending order.
            val joinedSource = JoinedPaginationSource(
                lifecycleOwner, source2, source1,
                { o1, o2 ->
                    o1.creationDate.compareTo(o2.creationDate)
                }
            )
            this.source = joinedSource
            this.sourceOwner = WeakReference(lifecycleOwner)
            joinedSource
        }
    }

    private fun List<UserOrders.Order>.prepareResultForAdapter(): List<UserOrders.Order> {
        return this.map {
            it.orderCopy()
        }
    }

    /**
     * SimpleDateFormat is shared and not thread-safe. This runs on the main thread because the
     * subscription observes there.
     */
    private fun UserOrders.Order.orderCopy(): UserOrders.Order {
        val formattedDate = printFormat.format(creationDate)

        return this.copy(
            displayDate = formattedDate
        )
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        /**
         * Returns an OrdersHistoryViewModel whatever class is requested, hence the suppressed
         * unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val rest: RestInterfaceV2 = Rest.getServiceRest2()
            val orderRepository = OrderRepository(rest)

            return OrdersHistoryViewModel(orderRepository) as T
        }
    }
}
