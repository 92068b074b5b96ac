/*
 * Serves the wish-list screens: one call returns the list as paged LiveData, and two calls move a
 * product to the cart or drop it from the wish list. Both actions send the same request type
 * through the inherited handleResponse and reduce the outcome to a Boolean, true on success and
 * false on any error, so callers never see the error itself.
 */
package com.mivivik.library.Pages.ClipBoard

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData
import com.mivivik.library.Pages.MenuPage.wishlist.WishListProductsDataSource
import com.mivivik.library.Pages.Order.delivery.BaseRepository
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.RestInterfaceV2

import io.reactivex.Observable

class WishListRepository(private val rest: RestInterfaceV2) : BaseRepository() {

    /**
     * The paged source is built from Rest.getServiceRest(), not from the constructor's rest, and
     * the optional boundary callback is passed on unchanged.
     */
    fun getPagedWishList(boundaryCallback: PagedList.BoundaryCallback<ClipboardProductData>?): LiveData<PagedList<ClipboardProductData>> {
        return WishListProductsDataSource.getSource(Rest.getServiceRest(), boundaryCallback)
    }

    fun moveToBasket(conceptSku: String?, productSku: String): Observable<Boolean> {
        val request = FromWishListToCartRequest(conceptSku, productSku)
        return handleResponse(rest.addToCartFromWishList(request))
                .map { true }
                .onErrorReturn { false }
    }

    fun removeFromWishList(conceptSku: String?, productSku: String): Observable<Boolean> {
        val request = FromWishListToCartRequest(conceptSku, productSku)
        return handleResponse(rest.removeProductFromWishList(request))
                .map { true }
                .onErrorReturn { false }
    }

}
