/*
 * Loads the shopping cart and sends cart changes to the server through two REST interfaces. Both
 * cart loaders fetch the cart, then ask the V2 interface for the products named by the order-line
 * SKUs and merge image, attribute and stock data into each line, so reading a cart that has lines
 * costs two requests. The remaining methods each build one request object and return the raw
 * server response, leaving success checks to the caller.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.mivivik.library.Pages.BasketPage.models.AddOrSelectCartCardRequest
import com.mivivik.library.Pages.BasketPage.models.Cart
import com.mivivik.library.Pages.BasketPage.models.ChangeProductQuantityRequest
import com.mivivik.library.Pages.BasketPage.models.MoveProductToWishListRequest
import com.mivivik.library.Pages.BasketPage.models.SelectBasketVoucherRequest
import com.mivivik.library.Pages.BasketPage.models.UseDiscountCodeRequest
import com.mivivik.library.Modules.MiviVikProduct.model.ProductsResponse
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.RestInterfaceV2
import com.mivivik.library.Rest.RestInterfaceV3
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds no state of its own; every call returns a new observable built from the two injected
 * interfaces.
 */
class BasketRepository(private val rest: RestInterfaceV2, private val restV3: RestInterfaceV3) {
    fun getCart(): Observable<Cart> {
        // An unsuccessful response or a null body ends the stream with an error carrying the
        // prepared message; otherwise the cart is emitted, enriched when it has lines.
        return rest.getCart().flatMap { response ->
            if (response.isSuccessful && response.body() != null) {
                val c = response.body()
                // Fill order lines with product details; on a product fetch error the lines stay as they are
                c!!.orderLines?.takeIf { it.isNotEmpty() }?.let {
                    // Runs only for a non-empty line list; a null or empty list skips the product
                    // request, and the elvis branch below emits the cart unchanged.
                    rest.getProducts(c.orderLines!!.map { app -> app.productSku })
                            .onErrorReturn {
                                // Replacing the error with an empty success response keeps the
                                // cart stream from failing just because product details could not
                                // be loaded.
                                Response.success(ProductsResponse(listOf()))
                            }.map { res ->
                                c.copy(orderLines = c.orderLines?.map { ol ->
                                    var orderLine = ol
                                    // Lines match products by SKU, and the first match wins. A
                                    // line with no match is returned as is, and so is every line
                                    // when a non-successful product response has a null body.
                                    // Colour and size already on the line are kept, while the
                                    // other listed fields are overwritten from the product.
                                    res.body()?.products?.firstOrNull { it.productSku == orderLine.productSku }?.also { prod ->
                                        // the colour and the size are the attributes with these codes
                                        orderLine = orderLine.copy(
                                                imageUrl = prod.imageBig,
                                                color = orderLine.color ?: prod.getAttributes().firstOrNull { it.orderNo == ProductResponse.COLOR_ATTRIBUTE_CODE }?.value?.toString(),
                                                size = orderLine.size ?: prod.getAttributes().firstOrNull { it.orderNo == ProductResponse.SIZE_ATTRIBUTE_CODE }?.value?.toString(),
                                                productAvailability = prod.productAvailability,
                                                productOmnibusInfo = prod.productOmnibusInfo,
                                                mark = prod.getAttributes().firstOrNull { it.attributeCode == "mark" }?.value?.toString(),
                                                inStock = prod.inStock,
                                                visible = prod.visible
                                        )
                                    }
                                    orderLine
                                })

                            }
                }
                        ?: Observable.just(c)
            } else {
                // The throwable carries only the message prepared from the failed response.
                Observable.error(Throwable(RestHelper.prepareErrorToShow(response)))
            }
        }
    }

    /**
     * Same flow as getCart, but the cart comes from the V3 interface while product details still
     * come from V2. Availability and omnibus info are not copied here, so those fields keep
     * whatever the V3 cart carried.
     */
    fun getCartV3(): Observable<Cart> {
        return restV3.getCart().flatMap { response ->
            if (response.isSuccessful && response.body() != null) {
                val c = response.body()
                // Fill order lines with product details; on a product fetch error the lines stay as they are
                c!!.orderLines?.takeIf { it.isNotEmpty() }?.let {
                    rest.getProducts(c.orderLines!!.map { app -> app.productSku })
                            .onErrorReturn {
                                Response.success(ProductsResponse(listOf()))
                            }.map { res ->
                                c.copy(orderLines = c.orderLines?.map { ol ->
                                    var orderLine = ol
                                    res.body()?.products?.firstOrNull { it.productSku == orderLine.productSku }?.also { prod ->
                                        // the colour and the size are the attributes with these codes
                                        orderLine = orderLine.copy(
                                                imageUrl = prod.imageBig,
                                                color = orderLine.color ?: prod.getAttributes().firstOrNull { it.orderNo == ProductResponse.COLOR_ATTRIBUTE_CODE }?.value?.toString(),
                                                size = orderLine.size ?: prod.getAttributes().firstOrNull { it.orderNo == ProductResponse.SIZE_ATTRIBUTE_CODE }?.value?.toString(),
                                                mark = prod.getAttributes().firstOrNull { it.attributeCode == "mark" }?.value?.toString(),
                                                inStock = prod.inStock,
                                                visible = prod.visible
                                        )
                                    }
                                    orderLine
                                })

                            }
                }
                        ?: Observable.just(c)
            } else {
                Observable.error(Throwable(RestHelper.prepareErrorToShow(response)))
            }
        }
    }

    /**
     * Sends the negated current quantity as the change, so a line holding 3 items asks for a
     * change of -3.
     */
    fun removeProduct(productSku: String, currentQuantity: Int): Observable<Response<ResponseBody>> {
        return rest.changeProductQuantity(ChangeProductQuantityRequest(productSku, -currentQuantity))
    }

    /**
     * The change is new minus old: old 5 and new 2 give -(5 - 2) = -3, old 2 and new 5 give +3,
     * and equal values give 0. The product is identified by its iProductId rather than by a SKU
     * argument.
     */
    fun changeProductQuantity(newQuantity: Int, oldQuantity: Int, product: IProductInterface): Observable<Response<ResponseBody>> {
        return rest.changeProductQuantity(ChangeProductQuantityRequest(product.iProductId, -(oldQuantity - newQuantity)))
    }

    /**
     * This wrapper and the ones below return the raw Response without checking isSuccessful, so
     * callers must inspect the status and body themselves.
     */
    fun moveProductToWishList(productSku: String): Observable<Response<ResponseBody>> {
        return rest.moveProductToWishList(MoveProductToWishListRequest(productSku = productSku))
    }

    fun useDiscountCode(code: String): Observable<Response<ResponseBody>> {
        return rest.useDiscountCodeInCart(UseDiscountCodeRequest(code))
    }

    fun deleteCoupon(couponId: Int): Observable<Response<ResponseBody>> {
        return rest.deleteCouponFromCart(couponId)
    }

    fun selectOrAddCard(cardNumber: String): Observable<Response<ResponseBody>> {
        return rest.selectOrAddLoyaltyCardInCart(AddOrSelectCartCardRequest(cardNumber))
    }

    fun selectVoucher(voucherId: Int, selected: Boolean): Observable<Response<ResponseBody>> {
        // The voucher id goes as a separate argument and the flag goes in the body, so the same
        // call both selects and deselects.
        return rest.selectVoucher(voucherId, SelectBasketVoucherRequest(selected))
    }
}
