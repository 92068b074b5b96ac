/*
 * Backs the order confirmation screen by loading one order's final summary and a rating
 * configuration as soon as it is created, and publishing both through LiveData for the view to
 * observe. The summary is fetched and converted on an IO thread into the older OrderSummary model.
 * Both forms reach the main thread together as a pair, with inProgress set around the request and
 * any failure sent as a one-shot Error event. Each subscription is handed to the base class's
 * disposables. The nested Factory supplies the order id and a repository built over the REST
 * service.
 */
package com.mivivik.library.Pages.Order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.DataSources.CmsConfigurationRepository
import com.mivivik.library.Models.RateSmykConfig
import com.mivivik.library.Pages.Order.delivery.OrderRepository
import com.mivivik.library.Pages.Order.model.FinalOrderSummary
import com.mivivik.library.Pages.Order.model.OrderItem
import com.mivivik.library.Pages.Order.model.OrderSummary
import com.mivivik.library.Pages.Order.model.other.ShippingAddress
import com.mivivik.library.Pages.Order.model.payment.PaymentMethod
import com.mivivik.library.Pages.Order.view.OrderAddressController
import com.mivivik.library.Rest.Rest
import com.hadilq.liveevent.LiveEvent
import com.inverce.mod.core.IM
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class OrderConfirmViewModel(
		private val orderId: String,
		private val repository: OrderRepository
) : BaseViewModel() {

	/**
	 * First is the server's model and second the converted legacy model; it is set only when
	 * loading succeeds.
	 */
	val order = MutableLiveData<Pair<FinalOrderSummary, OrderSummary>>()
	/**
	 * LiveEvent hands each Event to an observer once, so an error is not replayed when the view
	 * re-subscribes.
	 */
	val event = LiveEvent<Event>()
	val inProgress = MutableLiveData<Boolean>()
	val rateSmykConfig = MutableLiveData<RateSmykConfig>()

	init {
		loadSummary()
		loadRateSmyk()
		sendPurchaseEvent()
	}

	private fun sendPurchaseEvent() {
		viewModelScope.launch {
		}
	}

	private fun loadSummary() {
		// The map comes before observeOn, so toOldOrderModel, with its context and resource
		// lookups, runs on the IO thread. doOnSubscribe runs on the thread that calls subscribe,
		// which here is the thread running the constructor.
		val disposable = repository.getFinalOrderSummary(orderId)
				.subscribeOn(Schedulers.io())
				.map { Pair(it, toOldOrderModel(it)) }
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe { inProgress.value = true }
				.subscribe({
					// inProgress is cleared in both the success and error branches, so the
					// indicator does not stay on after a failure.
					inProgress.value = false
					order.value = it
				}, {
					inProgress.value = false
					event.value = Event.Error(it)
				})
		addToDisposables(disposable)
	}

	private fun loadRateSmyk() {
		val observable = CmsConfigurationRepository.getInstance()
				.getConfiguration()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap {
					// The configuration's top-level reviewTime is copied into the rating config.
					// If it is absent, reviewTime becomes -1.
					val rateSmykConfig = it.rateSmykConfig?.copy(reviewTime = it.reviewTime ?: -1L)
					// With no rating config, an empty Observable completes without emitting, so
					// rateSmykConfig keeps no value.
					rateSmykConfig?.let { Observable.just(it) } ?: Observable.empty()
				}
		val disposable = observable.subscribe({
			rateSmykConfig.postValue(it)
		}, {

		})
		addToDisposables(disposable)
	}

	/**
	 * Builds the legacy OrderSummary from the final summary, taking totals, tax and delivery cost
	 * from cartSummary.
	 */
	private fun toOldOrderModel(finalSummary: FinalOrderSummary): OrderSummary {
		val summary = OrderSummary()
		summary.orderId = finalSummary.orderId
		summary.total = finalSummary.cartSummary.amountToPay
		summary.cartSummary = finalSummary.cartSummary

		// An address controller is created only when the address exists, and only its name is used
		// below; the other fields come straight from finalSummary.
		val deliveryAddress = finalSummary.deliveryAddress?.let {
			OrderAddressController.Factory.create(IM.context(), it)
		}
		val invoiceAddress = finalSummary.invoiceAddress?.let {
			OrderAddressController.Factory.create(IM.context(), it)
		}

		deliveryAddress?.let {
			summary.shippingAddress = ShippingAddress()
			summary.shippingAddress?.name = deliveryAddress.name
			// Street and number are joined with one space, so "Main" and "5" become "Main 5".
			summary.shippingAddress?.street = "${finalSummary.deliveryAddress?.street} ${finalSummary.deliveryAddress?.streetNumber}"
			summary.shippingAddress?.postalCode = finalSummary.deliveryAddress?.zipCode
			summary.shippingAddress?.city = finalSummary.deliveryAddress?.city
			summary.shippingAddress?.phone = finalSummary.deliveryAddress?.phone
		}

		invoiceAddress?.let {
			summary.billingAddress = ShippingAddress()
			summary.billingAddress?.name = invoiceAddress.name
			summary.billingAddress?.street = "${finalSummary.invoiceAddress?.street} ${finalSummary.invoiceAddress?.streetNumber}"
			summary.billingAddress?.postalCode = finalSummary.invoiceAddress?.zipCode
			summary.billingAddress?.city = finalSummary.invoiceAddress?.city
			summary.billingAddress?.phone = finalSummary.invoiceAddress?.phone
		}

		// loyaltyPoints is widened to Long, and each order line's quantity is stored as a String,
		// for example 2 becomes "2".
		summary.predictedPoints = finalSummary.cartSummary.loyaltyPoints.toLong()
		summary.items = finalSummary.orderLines.map {
			OrderItem().apply {
				id = it.orderLineId
				name = it.productName
				price = it.price
				quantity = it.quantity.toString()
			}
		}
		summary.tax = finalSummary.cartSummary.taxValue
		summary.deliveryCost = finalSummary.cartSummary.cartDeliveryCosts
		summary.paymentMethods = finalSummary.payments.map {
			PaymentMethod().apply {
				amount = it.amount
				// paymentName is a string resource id, resolved to text through the application
				// context.
				label = IM.context().getString(it.paymentType.paymentName)
			}
		}
		summary.estimatedDeliveryDate = finalSummary.deliveryDate
		return summary
	}

	sealed class Event {
		data class Error(val throwable: Throwable) : Event()
	}

	class Factory(private val orderId: String) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return OrderConfirmViewModel(orderId, OrderRepository(Rest.getServiceRest2())) as T
		}
	}
}
