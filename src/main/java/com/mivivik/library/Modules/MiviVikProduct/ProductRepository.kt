/*
 * Wraps the version-2 REST interface that product screens use. Some methods hand back the raw
 * Retrofit Call or Observable for the caller to run. getProductBySkuObservable also unwraps the
 * HTTP response into either the product or an error. The wishlist check needs no network: it
 * inspects the variants of a product already loaded and reports through a listener interface.
 */
package com.mivivik.library.Modules.MiviVikProduct

import com.annimon.stream.Stream
import com.mivivik.library.Modules.MiviVikProduct.model.CheckProductAvailabilityResponse
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Modules.MiviVikProduct.model.ProductsResponse
import com.mivivik.library.Modules.MiviVikProduct.reviews.add.AddReviewRequest
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.RestInterfaceV2
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class ProductRepository constructor(private val restV2: RestInterfaceV2 = Rest.getServiceRest2()){

    fun isProductOnWishList(selectedProductSku: String, product: ProductResponse,
                            listener: ProductOnWishListInfo) {
        // The result is true only when a variant matches the selected SKU and is also flagged as
        // on the wishlist; an empty variant list gives false.
        val onWishList = Stream.of(product.variants)
                .anyMatch { variant -> variant.variant.productSku == selectedProductSku &&
                        variant.wishlist }

        // The answer is delivered synchronously, before this method returns.
        listener.onResultProductOnWishList(onWishList)
    }


    fun canCheckProductAvailability(sku: String): Call<CheckProductAvailabilityResponse> =
        restV2.canCheckProductAvailability(sku)

    fun getProductBySkuObservable(url: String, sku: String): Observable<ProductResponse> =
            restV2.getProductBySkuObservable(url, sku).flatMap {
                val body = it.body()
                if (it.isSuccessful && body != null) {
                    Observable.just(body)
                } else {
                    Observable.error(Throwable(RestHelper.prepareErrorToShow(it)))
                }
            }

    /**
     * Returns the Call unexecuted, so the caller chooses whether to enqueue or execute it.
     */
    fun getProductBySku(url: String, sku: String): Call<ProductResponse> =
            restV2.getProductBySku(url, sku)

    fun getProducts(productsSkuList: List<String>): Observable<Response<ProductsResponse>> =
            restV2.getProducts(productsSkuList)

    fun addReview(addReviewRequest: AddReviewRequest): Observable<Response<ResponseBody>> =
            restV2.addReview(addReviewRequest)

    interface ProductOnWishListInfo {
        fun onResultProductOnWishList(onWishList: Boolean)
    }
}
