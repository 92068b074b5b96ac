/*
 * Loads a list page by page through a caller-supplied callback and publishes the merged items as
 * LiveData. loadPage passes a Sink to loadMoreCallback, and the callback reports back through that
 * Sink, which calls onItemsLoaded or onItemsLoadFailed. Pages are kept in a key-sorted TreeMap,
 * and pending page numbers wait in a queue. Each completion or failure polls the next queued page,
 * so loads run one after another.
 */
package com.mivivik.library.Rest.paginated

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.inverce.mod.core.IM
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.concurrent.TimeUnit

open class PaginatedSource<T>(val itemsPerPage: Int = 30, var loadMoreCallback: Sink<T>.() -> Unit = {}) : MutableLiveData<List<T>>() {
    private val comparatorInt: (i1 : Int, i2: Int)->Int = { i1, i2 ->
        when{
            i1 < i2 -> -1
            i1 == i2 -> 0
            else -> 1
        }

    };

    var currentPage = 0
        private set
    var total: Int? = null
        private set

    var pages: TreeMap<Int, List<T>> = TreeMap(Comparator {
        t, t2 -> comparatorInt(t, t2)
    })
    var pageRequests: ArrayDeque<Int> = ArrayDeque()

    var loadedItems: List<T> = emptyList()
    var maxPage: Int? = itemsPerPage;

    // With maxPage 5, this becomes true once pages 0 through 4 form the contiguous loaded range,
    // giving currentPage 4.
    val fetchedAll get() = currentPage >= (maxPage ?: 0) - 1

    init {
        loadPage(0)
    }

    fun reset() {
        pages.clear()
        pageRequests.clear()
        loadedItems = emptyList()
        currentPage = 0
        total = null
    }

    fun loadNextPage() {
        loadPage(currentPage + 1)
    }

    @Synchronized
    fun loadPage(page: Int, fetchOutOfBound: Boolean = false) {
        // While maxPage is Int.MAX_VALUE, any page other than 0 is queued and retried after a
        // second on a background scheduler.
        if (page != 0 && maxPage?.let { it == Int.MAX_VALUE } == true) {
            pageRequests.add(page)
            Log.w("TT", "Page skipped, will load later")
            IM.onBg().schedule({ loadPage(page) }, 1, TimeUnit.SECONDS)
            return
        }
        if (page >= (maxPage ?: 0) && !fetchOutOfBound) {
            Log.w("TT", "Page skipped, max reached")
            return
        }
        if (pages.containsKey(page)) {
            Log.w("TT", "Already downloaded")
            return
        }
        // Another load is pending, so this page waits in the queue until a completion polls it.
        if (pageRequests.isNotEmpty() && pageRequests.contains(page).not()) {
            pageRequests.add(page)
            Log.w("TT", "Page skipped, will load later")
            return
        }

        pageRequests.add(page)
        // The empty placeholder makes repeat calls for this page stop at the containsKey check,
        // and it also counts toward currentPage.
        pages[page] = emptyList()
        loadMoreCallback(Sink(page, itemsPerPage, this))

    }

    @Synchronized
    open fun onItemsLoaded(items: List<T>, sink: Sink<T>) {
        pages[sink.page] = items
        pageRequests.remove(sink.page)
        // keys that sit at their own index form the contiguous range loaded from page 0
        val isFullyLoaded = pages.keys.filterIndexed { i, p -> i == p }
        // Keys 0, 1, 2, 4 give currentPage 2, and a map without key 0 falls back to 0.
        currentPage = isFullyLoaded.maxOrNull() ?: 0
        loadedItems = pages.flatMap { it.value }
        postValue(loadedItems)

        val nextPage = pageRequests.pollFirst()
        if(nextPage != null){
            loadPage(nextPage)
        }
    }

    @Synchronized
    open fun onItemsLoadFailed(error: Throwable?, sink: Sink<T>) {
        // Removing the entry lets a later loadPage call request this page again.
        pages.remove(sink.page)
        pageRequests.remove(sink.page)

        val nextPage = pageRequests.pollFirst()
        if(nextPage != null){
            loadPage(nextPage)
        }
    }

    class Sink<T>(val page: Int, val limit: Int, val source: PaginatedSource<T>) {
        fun onLoadDone(items: List<T>) {
            source.onItemsLoaded(items, this)
        }

        fun onLoadFailed(error: Throwable?) {
            source.onItemsLoadFailed(error, this)
        }

        /**
         * The pages value becomes maxPage, which bounds later loadPage calls.
         */
        fun setTotalItemsCount(count: Int, pages: Int) {
            source.total = count
            source.maxPage = pages
        }
    }
}
