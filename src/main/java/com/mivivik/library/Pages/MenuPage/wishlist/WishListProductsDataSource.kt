/*
 * Pages a user's wish list into LiveData of product items. Each page request fetches wish-list
 * positions by page number, then turns them into products with one or two SKU lookups, and an
 * empty page ends the list. getSource builds the LiveData from the private Factory and a shared
 * lazy config.
 */
package com.mivivik.library.Pages.MenuPage.wishlist

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList

import com.mivivik.library.Pages.ClipBoard.model.ClipboardProductData
import com.mivivik.library.Pages.MenuPage.wishlist.model.WishListPositionsWithPaging
import com.mivivik.library.Rest.RestInterface
import com.inverce.mod.core.IM

import java.util.concurrent.Executor

class WishListProductsDataSource(private val rest: RestInterface) : PageKeyedDataSource<Int, ClipboardProductData>() {
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ClipboardProductData>
    ) {
        // The first page is 0 and asks for the initial load size, which is 20 under the config. An
        // empty result sets both keys to null so no more pages load; otherwise the next key is 1.
        val list = fetchProducts(0, params.requestedLoadSize)
        val page = if (list.isEmpty()) null else 0
        callback.onResult(list, page, page?.plus(1))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ClipboardProductData>) {
        val page = params.key
        val list = fetchProducts(page, params.requestedLoadSize)
        // Each loaded page moves the key forward by one, so page 3 gives next key 4. An empty
        // list, including one from a failed request, gives null and stops appending.
        callback.onResult(list, if (list.isEmpty()) null else page + 1)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ClipboardProductData>) {}

    private fun fetchProducts(page: Int, pageSize: Int): List<ClipboardProductData> {
        // execute() blocks, so this relies on Paging calling the loaders on the fetch executor. A
        // thrown error or a null body becomes an empty list.
        val list = rest.getWishListPaging(page, pageSize).run {
            runCatching { execute().body() }.getOrNull()
        }?.positions ?: return emptyList()

        return fetchProductsBySku(list)
    }

    private fun fetchProductsBySku(positions: List<WishListPositionsWithPaging.Position>): List<ClipboardProductData> {
        if (positions.isEmpty()) return emptyList()
        // Products come back as all SKU matches followed by all concept-SKU matches. For example,
        // positions A (sku), B (none) and C (sku) give A, C, B. The last constructor argument
        // marks which lookup found the product.
        val withSku = positions.filter { it.sku != null }
        val skus = positions.mapNotNull { it.sku }.toList()
        val products = mutableListOf<ClipboardProductData>()

        rest.getProductsBySku(skus).runCatching { execute().body() }.getOrNull()?.products?.forEachIndexed { i, product ->
            products += ClipboardProductData(product, withSku[i].conceptSku, false)
        }

        // Positions without a SKU are looked up by their concept SKU
        val withoutSku = positions.filter { it.sku == null }
        val skuList = withoutSku.map { it.conceptSku }
        rest.getProductsBySku(skuList).runCatching { execute().body() }.getOrNull()?.products?.forEachIndexed { i, product ->
            products += ClipboardProductData(product, withoutSku[i].conceptSku, true)
        }

        return products
    }

    private class Factory(private val rest: RestInterface) : DataSource.Factory<Int, ClipboardProductData>() {
        /**
         * Returns a fresh source on each call, because Paging asks for a new one after the old one
         * is invalidated.
         */
        override fun create(): DataSource<Int, ClipboardProductData> {
            return WishListProductsDataSource(rest)
        }
    }

    companion object {
        /**
         * Loads 20 items per page, keeps at most 500 in memory and prefetches when 10 items from
         * the end.
         */
        private val config by lazy {
            PagedList.Config.Builder()
                .setPageSize(20)
                .setInitialLoadSizeHint(20)
                .setMaxSize(500)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(10)
                .build()
        }

        @JvmStatic
        @JvmOverloads
        fun getSource(
            rest: RestInterface,
            boundaryCallback: PagedList.BoundaryCallback<ClipboardProductData>? = null
        ): LiveData<PagedList<ClipboardProductData>> {
            val data = LivePagedListBuilder(Factory(rest), config)
                .setFetchExecutor(IM.onBg() as Executor)
                .setBoundaryCallback(boundaryCallback)
                .build()
            return data
        }
    }
}
