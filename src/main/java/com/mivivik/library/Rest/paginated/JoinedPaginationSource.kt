package com.mivivik.library.Rest.paginated

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * One list made of the items of two paginated sources, sorted with the comparator, and updated
 * whenever either source loads a page.
 */
class JoinedPaginationSource<T>(
    lifecycleOwner: LifecycleOwner,
    private val first: PaginatedSource<T>,
    private val second: PaginatedSource<T>,
    private val comparator: (T, T) -> Int
) : MutableLiveData<List<T>>() {

    init {
        val join = Observer<List<T>> { value = (first.loadedItems + second.loadedItems).sortedWith(Comparator(comparator)) }
        first.observe(lifecycleOwner, join)
        second.observe(lifecycleOwner, join)
    }

    fun loadNextPage() {
        if (!first.fetchedAll) first.loadNextPage()
        if (!second.fetchedAll) second.loadNextPage()
    }
}
