/*
 * Collects paged results into LiveData that observers can watch. loadNextPage asks loadMoreImpl
 * for the page after the current one. On success, its callback advances page, stores max and
 * appends the new items to the existing list. The loading flag reports the request while it is in
 * flight. The requesting flag ignores further calls until that callback runs.
 */
package com.mivivik.library.Models.utils

import androidx.lifecycle.MutableLiveData
import com.inverce.mod.core.Log

class SimpleLoadMore<T> {
    val items = MutableLiveData<List<T>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * The default never invokes its callback, so requesting stays true after the first call until
     * a real implementation is assigned.
     */
    var loadMoreImpl: (page: Int, (Result<LoadMeta<T>>) -> Unit) -> Unit = { _, _ -> }
    var page = 0
    var max = 0

    @Volatile
    private var requesting = false

    fun loadNextPage() {
        if (requesting) return
        requesting = true
        loading.postValue(true)

        // The page asked for is one past the last successful page; for example, 1 right after
        // construction.
        loadMoreImpl(page+1) { result ->
            requesting = false
            loading.postValue(false)
            if (result.isSuccess) {
                page += 1
                val response = result.getOrThrow()
                max = response.max
                val currentItems = items.value ?: emptyList()
                items.postValue(currentItems + response.items)
            } else {
                Log.w("Failed to load more reviews")
            }
        }
    }

    fun reset() {
        page = -1
        items.postValue(emptyList())
    }
}
