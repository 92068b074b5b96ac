/*
 * Fetches order data from the REST API and unwraps responses with handleResponse. Both
 * single-order lookups pass the order through joinMissingData, which asks the catalogue about
 * every product sku across all dispatches and fills in name, colour, size and image before
 * re-emitting the same order object. Paged list calls return the raw REST result, while cancel,
 * line removal and final summary only unwrap it.
 */
package com.mivivik.library.Pages.Order.delivery

import androidx.paging.PagedList
import com.mivivik.library.Pages.OrdersHistory.models.RemoveOrderProductRequest
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDetails
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderProduct
import com.mivivik.library.Rest.RestInterfaceV2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class OrderRepository(private val rest: RestInterfaceV2) : BaseRepository() {

    /**
     * Lazily built paging setup: 20 items per page, 40 on the first load, placeholders enabled,
     * and prefetch 20 items ahead.
     */
    private val config by lazy {
        PagedList.Config.Builder()
                .setPageSize(20)
                .setInitialLoadSizeHint(40)
                .setEnablePlaceholders(true)
                .setPrefetchDistance(20)
                .build()
    }

    /**
     * flatMapSingle holds the order back until its product details are merged or that lookup
     * fails.
     */
    fun getPortalOrder(orderId: Long) = rest.getPortalOrder(orderId)
            .handleResponse().map { it.portalOrder }
            .flatMapSingle(this::joinMissingData)

    fun getMagentoOrder(orderId: Long) = rest.getMagentoOrder(orderId)
            .handleResponse().map { it.magentoOrder }
            .flatMapSingle(this::joinMissingData)

    /**
     * No handleResponse or product merging here, unlike the single-order lookups.
     */
    fun getPortalOrdersByPage(page: Int) = rest.getPortalOrders(page)

    fun getMagentoOrdersByPage(page: Int) = rest.getMagentoOrders(page)

    /**
     * Any error in this chain is replaced by the order itself, so callers still get it, with
     * products unchanged or only partly filled.
     */
    private fun joinMissingData(order: BaseOrderDetails) = Single.just(order.dispatches())
            .flatMap { dispatches ->
                val allProducts = ArrayList<BaseOrderProduct>().apply {
                    dispatches.forEach { dispatch ->
                        addAll(dispatch.products())
                    }
                }
                // Null skus are dropped before the request, and an order with no products still
                // calls getProducts with an empty list.
                Observable.just(allProducts)
                        .flatMapIterable { it }
                        .map { product -> product.sku() }
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .flatMapObservable { skus ->
                            rest.getProducts(skus.filterNotNull())
                        }
                        .handleResponse()
                        .observeOn(Schedulers.computation())
                        .flatMapIterable { it.products }
                        .doOnNext { item ->
                            val products = allProducts.filter { product ->
                                product.sku() == item.productSku
                            }
                            // Several lines can share a sku, so each match is updated. Name keeps
                            // an existing value, while colour, size and image are overwritten and
                            // become null when absent.
                            products.forEach { product ->
                                product.name = product.name ?: item.title
                                // attribute 114 holds the colour, 289 the size
                                product.color = item.getAttributes()
                                        .firstOrNull { it.orderNo == 114 }
                                        ?.value as? String
                                product.size = item.getAttributes()
                                        .firstOrNull { it.orderNo == 289 }
                                        ?.value as? String
                                product.image = item.imageBig
                            }
                        }
                        .toList()
                        .map { order }
                        .onErrorReturnItem(order)
            }

    /**
     * The REST call takes the id as a string.
     */
    fun cancelOrder(orderId: Long) = rest.cancelOrder(orderId.toString())
            .handleResponse()

    fun removeProduct(orderId: Long, linesIds: List<String>) = rest.removeOrderProduct(orderId, RemoveOrderProductRequest(linesIds)).handleResponse()

    fun getFinalOrderSummary(orderId: String) = rest.getFinalOrderSummary(orderId)
            .handleResponse()
}
