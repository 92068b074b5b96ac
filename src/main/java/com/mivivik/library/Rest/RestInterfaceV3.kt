/*
 * Declares Retrofit endpoints for repaying and placing orders, checking whether PayU is required,
 * loading the cart and paging product reviews. Results come back as RxJava Single or Observable.
 * Calls wrapped in Response keep the HTTP status and error body for RestHelper. createOrder and
 * getReviews expose only the parsed body.
 */
package com.mivivik.library.Rest

import com.mivivik.library.Models.api.reviews.GetReviewResponse
import com.mivivik.library.Pages.BasketPage.models.Cart
import com.mivivik.library.Pages.Order.payu.model.CreateOrderGuestRequest
import com.mivivik.library.Pages.Order.payu.model.CreateOrderRequest
import com.mivivik.library.Pages.Order.payu.model.rest.OrderCreateResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RestInterfaceV3  {
    /**
     * Guest repay carries no order id in the path, so the request body alone identifies the order.
     */
    @POST("orders/guest/repay")
    fun repayForOrderGuest(@Body createOrderRequest: CreateOrderGuestRequest): Single<Response<OrderCreateResponse>>

    @POST("orders/{orderId}/repay")
    fun repayForOrder(@Path("orderId") orderId: String, @Body createOrderRequest: CreateOrderRequest): Single<Response<OrderCreateResponse>>

    /**
     * Without a Response wrapper, a reply outside the 2xx range reaches the subscriber as an error
     * rather than as a value.
     */
    @POST("cart/place-order")
    fun createOrder(@Body createOrderRequest: CreateOrderRequest): Single<OrderCreateResponse>

    @GET("cart/payu-is-required-payment-method")
    fun isPayuNeeded(): Observable<Response<Boolean>>

    @GET("cart")
    fun getCart(): Observable<Response<Cart>>

    /**
     * The defaults give page 0 with ten reviews, sorted by creationDate in descending order. sku
     * has no default, so callers must pass it, and Retrofit leaves a null sku out of the query.
     */
    @GET("reviews/product")
    fun getReviews(
        @Query("sortBy") sortBy:String = "creationDate",
        @Query("sortDirection") sortDirection: String = "desc",
        @Query("pageSize") pageSize: Int = 10,
        @Query("page") page:Int = 0,
        @Query("sku") sku: String?,
        ): Observable<GetReviewResponse>
}
