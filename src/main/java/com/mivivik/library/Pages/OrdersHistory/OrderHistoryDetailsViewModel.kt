/*
 * Loads one order's details and lets the user cancel the order or remove product lines from it.
 * Each request runs on the IO scheduler and switches to the main thread, and its Disposable goes
 * through addToDisposables. Results reach the screen as State values in state and as Event values
 * in event. fetchOrder stores the loaded order in order, so init must succeed before anything
 * reads that field. After a cancel or a product removal succeeds, the order is fetched again so
 * the screen shows what the server now holds.
 */
package com.mivivik.library.Pages.OrdersHistory

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.DataSources.sources.SmykRoomDatabase
import com.mivivik.library.Modules.MiviVikProduct.ProductRepository
import com.mivivik.library.Pages.Order.SingleLiveEvent
import com.mivivik.library.Pages.Order.delivery.OrderRepository
import com.mivivik.library.Pages.Order.payu.GooglePayPayment
import com.mivivik.library.Pages.OrdersHistory.adapters.OrdersHistoryProductAdapter
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDetails
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.response.SaveOrderResponse
import com.mivivik.library.Utility.onBg
import com.mivivik.library.Utility.onUi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OrderHistoryDetailsViewModel(
    val orderId: Long,
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository
) : BaseViewModel(), OrdersHistoryProductAdapter.Interactor {


    /**
     * Builds the view model with its own repositories, so the only thing the caller supplies is
     * orderId.
     */
    class Factory(private val orderId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OrderHistoryDetailsViewModel(
                orderId = orderId,
                orderRepository = OrderRepository(Rest.getServiceRest2()),
                productRepository = ProductRepository()
            ) as T
        }
    }

    sealed class State {
        class Progress(val inProgress: Boolean) : State()
        class OrderFetched(val order: BaseOrderDetails) : State()
    }

    /**
     * Outcomes of actions go through event, apart from state, which carries the progress flag and
     * the loaded order.
     */
    sealed class Event {
        object OrderCancelled : Event()
        class Error(val cause: String) : Event()
        class OrderPaid(val order: SaveOrderResponse) : Event()
    }

    /**
     * Set only in fetchOrder's doOnNext. Reading it before a fetch has succeeded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: BaseOrderDetails
    var googlePayPayment: GooglePayPayment? = null


    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state

    private val _event = SingleLiveEvent<Event>()
    val event: SingleLiveEvent<Event>
        get() = _event

    fun init() {
        addToDisposables(
            fetchOrder().observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The payment lookup needs order.number(), which doOnNext has already set.
                    // OrderFetched is published only after googlePayPayment is assigned, so
                    // observers can read it when they react.
                    onBg {
                        googlePayPayment = SmykRoomDatabase.googlePaymentDao().getPaymentForOrder(order.number())
                        onUi {
                            _state.value = it
                        }
                    }
                }) {
                    _event.value = Event.Error(RestHelper.getErrorToShow(it))
                }
        )
    }


    // Order ids starting with '2' are served by the Magento endpoint, the rest by the portal
    private fun getOrderSource() = when {
        // An orderId of 2001 starts with '2' and goes to Magento. An orderId of 1001, or a
        // negative id whose first character is '-', goes to the portal.
        orderId.toString()[0] == '2' -> orderRepository.getMagentoOrder(orderId)
        else -> orderRepository.getPortalOrder(orderId)
    }

    private fun fetchOrder() = getOrderSource()
        .subscribeOn(Schedulers.io())
        .map {
            State.OrderFetched(it)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            order = it.order
        }
        .doOnSubscribe {
            _state.value = State.Progress(true)
        }
        .doOnTerminate {
            _state.value = State.Progress(false)
        }

    fun cancelOrder() {
        addToDisposables(
            orderRepository.cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { fetchOrder() }
                .doOnSubscribe {
                    _state.value = State.Progress(true)
                }
                .doOnTerminate {
                    _state.value = State.Progress(false)
                }
                .subscribe({
                    // The event is posted before the state, and both are posted from the main
                    // thread.
                    _event.postValue(Event.OrderCancelled)
                    _state.postValue(it)
                }) {
                    _event.postValue(Event.Error(RestHelper.getErrorToShow(it)))
                }
        )
    }

    /**
     * Shows a confirmation dialog first. Only the positive action sends the removal for linesIds
     * and then reloads the order. The negative action passes null and does nothing.
     */
    override fun removeProduct(linesIds: List<String>) {
        InfoDialog.create().setMessage(R.string.do_you_want_to_remove_this_order)
            .setPositive(R.string.yes_i_want_to_cancel, object : IAction() {
                override fun performAction(v: View, wrapper: ActionWrapper) {
                    addToDisposables(
                        orderRepository.removeProduct(orderId, linesIds)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap { fetchOrder() }
                            .subscribe({
                                _state.value = it
                            }) {
                                _event.value = Event.Error(RestHelper.getErrorToShow(it))
                            }
                    )
                }

            }).setNegative(R.string.no_i_do_not_want, null).show()

    }

}
