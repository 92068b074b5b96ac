/*
 * Declares the Retrofit contract for the mobile shop backend, covering account and consents,
 * products, cart and checkout, orders, wish list, loyalty, reviews, search suggestions and chat.
 * Each abstract method binds one HTTP verb and path to a typed RxJava stream or Call, and Retrofit
 * generates the implementation, resolving relative paths against its base URL. The interface keeps
 * no state of its own, so each call is one independent request. Methods returning Response<T> hand
 * every HTTP status to the subscriber, while methods returning a bare body type turn non-2xx
 * replies into stream errors.
 */
package com.mivivik.library.Rest

import com.mivivik.library.Core.modals.DeliveryDropshippmentModalRequest
import com.mivivik.library.Core.modals.DeliveryDropshippmentModalResponse
import com.mivivik.library.Core.modals.PartnerDropshippmentModalRequest
import com.mivivik.library.Core.modals.PartnerDropshippmentModalResponse
import com.mivivik.library.Custom.filtering.page.model.CategoriesWithFilters
import com.mivivik.library.Models.api.reviews.GetReviewResponse
import com.mivivik.library.Modules.MiviVikProduct.availability.model.AvailableStoresResponse
import com.mivivik.library.Modules.MiviVikProduct.availability.model.LocationResponse
import com.mivivik.library.Modules.MiviVikProduct.model.CheckProductAvailabilityResponse
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Modules.MiviVikProduct.model.ProductsResponse
import com.mivivik.library.Modules.MiviVikProduct.reviews.add.AddReviewRequest
import com.mivivik.library.Pages.BasketPage.models.AddOrSelectCartCardRequest
import com.mivivik.library.Pages.BasketPage.models.Cart
import com.mivivik.library.Pages.BasketPage.models.CartProductsCountResponse
import com.mivivik.library.Pages.BasketPage.models.ChangeProductQuantityRequest
import com.mivivik.library.Pages.BasketPage.models.MoveProductToWishListRequest
import com.mivivik.library.Pages.BasketPage.models.SelectBasketVoucherRequest
import com.mivivik.library.Pages.BasketPage.models.UseDiscountCodeRequest
import com.mivivik.library.Pages.CardBenefit.models.CrmVouchers
import com.mivivik.library.Pages.CardBenefit.models.LoyaltyProgramStatusResponse
import com.mivivik.library.Pages.CardBenefit.models.UserConsentsConfirmationResponse
import com.mivivik.library.Pages.CardBenefit.models.UserLoyaltyCards
import com.mivivik.library.Pages.CardBenefit.models.UserPuzzle
import com.mivivik.library.Pages.CardBenefit.models.UserVouchers
import com.mivivik.library.Pages.ChatPage.ChatConfigResponse
import com.mivivik.library.Pages.ClipBoard.FromWishListToCartRequest
import com.mivivik.library.Pages.FixAgreementsPage.model.RegisterLoyaltyRequest
import com.mivivik.library.Pages.MenuPage.wishlist.model.WishListPositionsWithPaging
import com.mivivik.library.Pages.Order.delivery.SelectDeliveryChannelRequest
import com.mivivik.library.Pages.Order.model.AddGiftCardRequest
import com.mivivik.library.Pages.Order.model.AddressRequest
import com.mivivik.library.Pages.Order.model.DeliveryAndPayment
import com.mivivik.library.Pages.Order.model.FinalOrderSummary
import com.mivivik.library.Pages.Order.model.GuestCartOwnerRequest
import com.mivivik.library.Pages.Order.model.NewAddressResponse
import com.mivivik.library.Pages.Order.model.PackstationsResponse
import com.mivivik.library.Pages.Order.model.SelectAddressRequest
import com.mivivik.library.Pages.Order.model.SelectGiftCardRequest
import com.mivivik.library.Pages.Order.model.SelectOrlenPackstationRequest
import com.mivivik.library.Pages.Order.model.SelectPackstationRequest
import com.mivivik.library.Pages.Order.model.SelectPaymentTypeRequest
import com.mivivik.library.Pages.Order.model.SelectPickupPointRequest
import com.mivivik.library.Pages.Order.model.StoresResponse
import com.mivivik.library.Pages.Order.model.delivery.PostLikeDeliveryPointsResponse
import com.mivivik.library.Pages.Order.payu.model.rest.PaymentMethodsResponse
import com.mivivik.library.Pages.OrdersHistory.models.RemoveOrderProductRequest
import com.mivivik.library.Pages.OrdersHistory.models.UserOrders
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.magento.MagentoOrderResponse
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal.PortalOrderResponse
import com.mivivik.library.Pages.PersonalDataPage.model.ChangeNameRequest
import com.mivivik.library.Pages.PersonalDataPage.model.ChangePasswordRequest
import com.mivivik.library.Pages.PersonalDataPage.model.UpdateUserAccountInfo
import com.mivivik.library.Pages.PersonalDataPage.model.UpdateUserConsents
import com.mivivik.library.Pages.PersonalDataPage.model.UserAccountInfo
import com.mivivik.library.Pages.SearchPage.models.SearchSuggestions
import com.mivivik.library.Rest.response.SaveOrderResponse

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Observables from the RxJava 2 call adapter are cold: nothing is sent until subscription, and
 * each new subscription sends the request again. Paths that begin with a slash resolve against the
 * host root instead of the base URL's path.
 */
interface IRestInterfaceV2 {

    /* Consents */

    @GET("customer/consents-confirmation")
    fun getUserConsentsConfirmation(): Observable<UserConsentsConfirmationResponse>

    /**
     * The reply body is returned raw, so callers decide success from the status code alone.
     */
    @POST("customer/consents-confirmation")
    fun updateUserConsents(@Body updateUserConsents: UpdateUserConsents): Observable<Response<ResponseBody>>

    @POST("customer/reset-consents-confirmation")
    fun resetUserConsentsConfirmation(): Observable<Response<ResponseBody>>

    /*** User account and Delete  ***/
    @GET("customer/complete")
    fun getUserAccountInfo(): Observable<Response<UserAccountInfo>>

    /**
     * Uses PUT even though the matching read above is a GET on a different path.
     */
    @PUT("customer/update-newsletter-data")
    fun updateUserAccountInfo(@Body updateUserAccountInfo: UpdateUserAccountInfo): Observable<Response<ResponseBody>>

    /**
     * The Response wrapper means a failed deletion arrives in onNext with an error code rather
     * than in onError.
     */
    @DELETE("customer/delete")
    fun deleteAccount(): Observable<Response<ResponseBody>>

    /**
     * The request model is serialised by the converter registered on the Retrofit instance.
     */
    @PUT("customer/change-name")
    fun changeName(@Body changeNameRequest: ChangeNameRequest): Observable<Response<ResponseBody>>

    /**
     * Like changeName, only the status code tells the caller whether the change was accepted.
     */
    @PUT("customer/change-password")
    fun changePassword(@Body changePasswordRequest: ChangePasswordRequest): Observable<Response<ResponseBody>>


    /**
     * The SKU is path-encoded, so a value containing a slash stays a single path segment. An
     * overload further down takes a full URL instead.
     */
    @GET("product/{sku}")
    fun getProductBySku(@Path("sku") productSku: String): Observable<Response<ProductResponse>>

    /**
     * Retrofit repeats the query name once per list element, so ["A","B"] becomes
     * skuCodes=A&skuCodes=B, and an empty list sends no skuCodes parameter at all.
     */
    @GET("product/list")
    fun getProducts(@Query("skuCodes") productSkuList: List<String>): Observable<Response<ProductsResponse>>

    /**
     * Checking products cart
     */

    @POST("cart/count")
    fun getCartProductsCount(): Observable<CartProductsCountResponse>


    /**
     * The cart is read with GET here, while the product count above is fetched with POST.
     */
    @GET("cart")
    fun getCart(): Observable<Response<Cart>>

    /**
     * The order id is a String here, while the order-line and detail calls below take a Long.
     */
    @PUT("orders/{orderId}/cancel")
    fun cancelOrder(@Path("orderId") orderId:String): Observable<Response<ResponseBody>>

    /**
     * Cancels only the lines described in the request body rather than the whole order.
     */
    @PUT("orders/{orderId}/order-lines/cancel")
    fun removeOrderProduct(@Path("orderId") orderId:Long, @Body removeOrderProduct: RemoveOrderProductRequest): Observable<Response<ResponseBody>>

    /**
     * Fetches the same kind of order detail as getPortalOrder but from the magento-prefixed path
     * and into its own response model.
     */
    @GET("orders/magento/order/{orderId}")
    fun getMagentoOrder(@Path("orderId") orderId:Long): Observable<Response<MagentoOrderResponse>>

    /**
     * Kotlin callers that omit fromLast send fromLast=ALL. A non-2xx reply surfaces as an error
     * because there is no Response wrapper.
     */
    @GET("orders/magento/history")
    fun getMagentoOrders(@Query("page") page:Int, @Query("fromLast") fromLast: String = "ALL"): Observable<UserOrders>

    /**
     * Counterpart of getMagentoOrder for orders served under the orders/order path.
     */
    @GET("orders/order/{orderId}")
    fun getPortalOrder(@Path("orderId") orderId:Long): Observable<Response<PortalOrderResponse>>

    /**
     * Same paging and ALL default as getMagentoOrders, but reads the orders/history path.
     */
    @GET("orders/history")
    fun getPortalOrders(@Query("page") page:Int, @Query("fromLast") fromLast: String = "ALL"): Observable<UserOrders>

    /**
     * Returns the same SaveOrderResponse model as placeOrder.
     */
    @POST("orders/{orderId}/repay")
    fun repayForOrder(@Path("orderId") orderId:Long): Observable<Response<SaveOrderResponse>>

    /**
     * Reads the cart order summary, which the checkout screens load as DeliveryAndPayment.
     */
    @GET("cart/cart-order-summary")
    fun getDeliveryAndPayment(): Observable<Response<DeliveryAndPayment>>

    /**
     * The coupon id is an Int path segment, so 42 becomes cart/coupons/42.
     */
    @DELETE("cart/coupons/{couponId}")
    fun deleteCouponFromCart(@Path("couponId") couponId: Int): Observable<Response<ResponseBody>>

    /**
     * Despite its name, it removes the card-token resource identified by the token path segment.
     */
    @DELETE("cart/card-token/{token}")
    fun deleteCart(@Path("token") token: String): Observable<Response<ResponseBody>>

    /**
     * Both page and pageSize are required here, with no defaults.
     */
    @GET("wish-list/list")
    fun getWishListPaging(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<Response<WishListPositionsWithPaging>>

    /**
     * The search text goes into the searchString query parameter and is URL-encoded by Retrofit.
     */
    @GET("delivery-channels/location")
    fun getLocationBySearch(@Query("searchString") value : String): Observable<Response<LocationResponse>>

    /**
     * Delivery and payment
     */
    @POST("cart/address")
    fun selectAddress(@Body address: SelectAddressRequest) : Observable<Response<NewAddressResponse>>

    /**
     * Shares the cart/address endpoint with the other select overloads, so only the request
     * model's shape tells the server which kind of destination was chosen.
     */
    @POST("cart/address")
    fun selectPackstation(@Body address: SelectPackstationRequest) : Observable<Response<NewAddressResponse>>

    /**
     * Same endpoint and response type as selectPackstation, with its own request model.
     */
    @POST("cart/address")
    fun selectOrlenPackstation(@Body address: SelectOrlenPackstationRequest) : Observable<Response<NewAddressResponse>>

    /**
     * The pick-up point variant of the cart/address post.
     */
    @POST("cart/address")
    fun selectPickupPoint(@Body address: SelectPickupPointRequest) : Observable<Response<NewAddressResponse>>

    /**
     * Guest counterparts post to cart/guest/address and return a raw body instead of
     * NewAddressResponse.
     */
    @POST("cart/guest/address")
    fun selectGuestAddress(@Body address: SelectAddressRequest) : Observable<Response<ResponseBody>>

    /**
     * Guest form of selectPackstation with the same request model.
     */
    @POST("cart/guest/address")
    fun selectGuestPackstation(@Body address: SelectPackstationRequest) : Observable<Response<ResponseBody>>

    /**
     * Guest form of selectOrlenPackstation.
     */
    @POST("cart/guest/address")
    fun selectGuestOrlenPackstation(@Body address: SelectOrlenPackstationRequest) : Observable<Response<ResponseBody>>

    /**
     * Guest form of selectPickupPoint.
     */
    @POST("cart/guest/address")
    fun selectGuestPickupPoint(@Body address: SelectPickupPointRequest) : Observable<Response<ResponseBody>>

    /**
     * Posts the chosen delivery channel to cart/delivery.
     */
    @POST("cart/delivery")
    fun selectDeliveryAddress(@Body dropShipmentSelectRequest: SelectDeliveryChannelRequest) : Observable<Response<ResponseBody>>

    /**
     * The Double is written into the path with toString, so 12.5 gives cart/paymethods/12.5 and
     * 1.0E7 keeps exponent form. Single emits one result, or an error on non-2xx.
     */
    @POST("cart/paymethods/{repayValue}")
    fun getPaymentMethods(@Path("repayValue") repayValue : Double) : Single<PaymentMethodsResponse>

    /**
     * Posts the payment type choice to the cart.
     */
    @POST("cart/payment")
    fun selectPaymentType(@Body payment: SelectPaymentTypeRequest) : Observable<Response<ResponseBody>>

    /**
     * Assigns an existing gift card to the cart.
     */
    @POST("cart/cards/assigned")
    fun selectGiftCard(@Body giftCard: SelectGiftCardRequest) : Observable<Response<ResponseBody>>

    /**
     * The card number is a path segment, so path-encoding applies to any special characters in it.
     */
    @DELETE("cart/cards/{cardNumber}")
    fun deselectGiftCard(@Path("cardNumber") number: String) : Observable<Response<ResponseBody>>

    /**
     * Registers a new gift card from the request body rather than selecting an assigned one.
     */
    @POST("cart/cards/new")
    fun addNewGiftCard(@Body addGiftCardRequest: AddGiftCardRequest) : Observable<Response<ResponseBody>>

    /**
     * The voucher id is sent both in the path and as a separate body, so the two must refer to the
     * same voucher.
     */
    @POST("cart/vouchers/{voucherId}/selection")
    fun selectVoucher(@Path("voucherId") voucherId: Int, @Body voucher: SelectBasketVoucherRequest) : Observable<Response<ResponseBody>>

    /**
     * Posts the promo code entered by the user.
     */
    @POST("cart/promo-codes")
    fun useDiscountCodeInCart(@Body usePromoCode : UseDiscountCodeRequest) : Observable<Response<ResponseBody>>

    /**
     * Kotlin callers omitting isErrorPayment send isErrorPayment=false, and the Boolean is written
     * as true or false.
     */
    @GET("cart/cart-order-confirmation")
    fun getFinalOrderSummary(@Query("orderId") orderId :String,
                             @Query("isErrorPayment") isErrorPayment :Boolean = false) : Observable<Response<FinalOrderSummary>>

    /**
     * Replaces address id with the body via PUT.
     */
    @PUT("cart/address/{id}")
    fun updateAddress(@Path("id") id: Int, @Body address: AddressRequest): Observable<Response<ResponseBody>>

    @POST("cart/place-order")
    fun placeOrder() : Observable<Response<SaveOrderResponse>>

    /**
     * Success or failure is carried only by the status code of the raw reply.
     */
    @POST("cart/delivery-and-payment/validation")
    fun validateOrder() : Observable<Response<ResponseBody>>

    /**
     * Overload of selectAddress that picks a saved address by id in the path and sends no body.
     */
    @POST("cart/address/{id}")
    fun selectAddress(@Path("id") id: Int): Observable<Response<ResponseBody>>

    /**
     * Posts to the same path as the select overloads but with a full AddressRequest.
     */
    @POST("cart/address")
    fun addNewAddress(@Body address: AddressRequest): Observable<Response<NewAddressResponse>>

    /**
     * Guest form of addNewAddress, returning only the raw body.
     */
    @POST("cart/guest/address")
    fun addNewGuestAddress(@Body address: AddressRequest): Observable<Response<ResponseBody>>

    /**
     * The request model is sent as the body despite the parameter name.
     */
    @POST("cart/owner")
    fun setGuestCartOwner(@Body someId: GuestCartOwnerRequest): Observable<Response<ResponseBody>>

    /*** Package station view ***/
    @POST("cart/packstations/available")
    fun findPackstations(@Query("search") phrase: String, @Query("page") page: Int = 0, @Query("pageSize") pageSize: Int = 15): Observable<Response<PackstationsResponse>>

    /*** Pickup points view ***/
    @POST("cart/pick-up-points/available")
    fun findPickupPoints(@Query("search") phrase: String,
                         @Body types: List<String>,
                         @Query("page") page: Int = 0,
                         @Query("pageSize") pageSize: Int = 150): Observable<Response<PostLikeDeliveryPointsResponse>>

    /**
     * The {lon} placeholder is bound to the parameter named lng. Coordinates are written with
     * Double.toString, and the type filter list is sent as a JSON body.
     */
    @POST("cart/pick-up-points/available/{lat}/{lon}")
    fun findNearestPickupPoints(@Path("lat") lat: Double,
                                @Path("lon") lng: Double,
                                @Body types: List<String>,
                                @Query("page") page: Int = 0,
                                @Query("pageSize") pageSize: Int = 150): Observable<Response<PostLikeDeliveryPointsResponse>>

    /**
     * A GET search, unlike the POST-based store lookups below.
     */
    @GET("delivery-channels/stores/search")
    fun findShopsByRegion(@Query("search") search: String): Observable<Response<StoresResponse>>

    /*** Stores view ***/
    @POST("cart/stores/available")
    fun findStores(@Query("search") phrase: String, @Query("page") page: Int = 0, @Query("pageSize") pageSize: Int = 15): Observable<Response<StoresResponse>>

    /**
     * Same coordinate formatting as findNearestPickupPoints, but with no body and a default page
     * size of 15 instead of 150.
     */
    @POST("cart/stores/available/{lat}/{lng}")
    fun findNearestStores(@Path("lat") lat: Double, @Path("lng") lng: Double, @Query("page") page: Int = 0, @Query("pageSize") pageSize: Int = 15): Observable<Response<StoresResponse>>

    /**
     * The caller passes a complete or relative URL that replaces the path resolution for this
     * call.
     */
    @GET
    fun getCategoriesWithFilters(@Url url: String): Observable<Response<CategoriesWithFilters>>

    /**
     * Products updating
     */

    @PUT("cart/products")
    fun changeProductQuantity(@Body changeProductQuantityRequest: ChangeProductQuantityRequest) : Observable<Response<ResponseBody>>

    @HTTP(method = "DELETE", path = "/api/v1/mobile/wish-list/products", hasBody = true)
    fun removeProductFromWishList(@Body fromWishListToCartRequest: FromWishListToCartRequest) : Observable<Response<ResponseBody>>

    /**
     * Takes the same request model as removeProductFromWishList.
     */
    @POST("wish-list/add-to-cart")
    fun addToCartFromWishList(@Body fromWishListToCartRequest: FromWishListToCartRequest) : Observable<Response<ResponseBody>>

    /**
     * Moves a cart line into the wish list.
     */
    @POST("cart/move-to-wish-list")
    fun moveProductToWishList(@Body moveProductToWishListRequest: MoveProductToWishListRequest): Observable<Response<ResponseBody>>

    /**
     * Loyalty program
     */
    @GET("loyalty-program/status")
    fun loyaltyProgramStatus(): Observable<LoyaltyProgramStatusResponse>

    /**
     * Registers under loyalty/register, while the status and unsubscribe calls use the
     * loyalty-program prefix.
     */
    @POST("loyalty/register")
    fun registerToLoyaltyProgram(@Body registerLoyaltyRequest: RegisterLoyaltyRequest) : Observable<Response<ResponseBody>>

    /**
     * PUT with no body, which Retrofit sends as an empty body.
     */
    @PUT("loyalty-program/unsubscribe")
    fun unsubscribeFromLoyaltyProgram() : Observable<Response<ResponseBody>>

    /**
     * Reads the cards tied to the loyalty program.
     */
    @GET("loyalty-program/cards")
    fun getLoyaltyProgramCards(): Observable<Response<UserLoyaltyCards>>

    /**
     * One endpoint covers both selecting an existing card and adding a new one, decided by the
     * request body.
     */
    @POST("cart/loyalty-card/apply")
    fun selectOrAddLoyaltyCardInCart(@Body addOrSelectCartCardRequest: AddOrSelectCartCardRequest): Observable<Response<ResponseBody>>

    /**
     * The absolute path ignores the base URL's own path prefix.
     */
    @POST("/api/v1/mobile/loyalty/cards/unassign/{cardNumber}")
    fun unassignFromLoyaltyProgram(@Path("cardNumber")cardNumber: String): Observable<Response<ResponseBody>>

    /**
     * Reviews
     */
    @GET("reviews/product")
    fun getReviews(@Query("sortBy") sortBy: String = "creationDate",
                   @Query("sortDirection") sortDirection: String = "desc",
                   @Query("pageSize") pageSize: Int = 10,
                   @Query("page") page: Int = 0,
                   @Query("sku") sku: String ): Observable<GetReviewResponse>

    /**
     * Posts a new review.
     */
    @POST("reviews")
    fun addReview(@Body reviewBody: AddReviewRequest): Observable<Response<ResponseBody>>

    /**
     * Returns a Call, so nothing is sent until the caller runs execute or enqueue, and a Call can
     * run only once.
     */
    @GET("product-inventory/check-if-available/{sku}")
    fun canCheckProductAvailability(@Path("sku") sku: String) : Call<CheckProductAvailabilityResponse>

    /**
     * All five query parameters are required, and coordinates are written in plain Double form.
     */
    @GET("delivery-channels/stores/inventory")
    fun getStores(@Query("sku") sku: String,
                  @Query("page") page: Int,
                  @Query("pageSize") pageSize: Int,
                  @Query("latitude") latitude: Double,
                  @Query("longitude") longitude: Double
                  ): Observable<Response<AvailableStoresResponse>>

    /**
     * A reactive twin of the Call overload below, with the sku appended as a query parameter to
     * the caller's URL.
     */
    @GET
    fun getProductBySkuObservable(@Url url: String, @Query("sku") sku: String ): Observable<Response<ProductResponse>>

    /**
     * Overload of getProductBySku distinguished by taking a URL. A null body on error is possible
     * because it returns Call<ProductResponse>.
     */
    @GET
    fun getProductBySku(@Url url: String, @Query("sku") sku: String ): Call<ProductResponse>

    /**
     * Suggestions search
     */
    @GET("search/products/suggest")
    fun getSearchSuggestions(@Query("phrase") phrase: String?, @Query("limit") limit: Int): Flowable<Response<SearchSuggestions>>

    /**
     * Same endpoint as getSearchSuggestions but filters by brand. A null phrase makes Retrofit
     * omit the brand parameter entirely.
     */
    @GET("search/products/suggest")
    fun getSearchMark(@Query("brand") phrase: String?, @Query("limit") limit: Int): Flowable<Response<SearchSuggestions>>

    /**
     * Author-filtered variant, where a null phrase likewise drops the author parameter.
     */
    @GET("search/products/suggest")
    fun getSearchAuthor(@Query("author") phrase: String?, @Query("limit") limit: Int): Flowable<Response<SearchSuggestions>>

    /**
     * Crm
     */

    @GET("/api/v2/mobile/vouchers")
    fun getCrmVouchers(@Query("pageSize") pageSize: Int = 100): Observable<Response<CrmVouchers>>

    /**
     * Reads vouchers from loyalty-program/vouchers, separate from the CRM voucher list above.
     */
    @GET("loyalty-program/vouchers")
    fun getUserVouchers(): Observable<Response<UserVouchers>>

    /**
     * Reads the loyalty-program root into the puzzle model.
     */
    @GET("loyalty-program")
    fun getUserPuzzle(): Observable<Response<UserPuzzle>>

    /**
     * Bare response type, so a non-2xx reply arrives as an onError HttpException.
     */
    @POST("delivery-channels/drop-shipment-modal")
    fun getDropShipmentPartnerModalInfo(@Body request: PartnerDropshippmentModalRequest): Observable<PartnerDropshippmentModalResponse>

    /**
     * Same error behaviour as the partner modal call, but with delivery-modal request and response
     * models.
     */
    @POST("delivery-channels/delivery-modal")
    fun getDropShipmentDeliveryModalInfo(@Body request: DeliveryDropshippmentModalRequest): Observable<DeliveryDropshippmentModalResponse>

    /**
     * chat rest
     */
    @GET("/api/v1/mobile/chat/availability")
    fun getChatAvailability(): Call<ChatConfigResponse>
}
