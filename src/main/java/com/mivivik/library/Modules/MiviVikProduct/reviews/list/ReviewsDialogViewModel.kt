/*
 * Backs a paged review list. Setting sku resets the shared SimpleLoadMore and asks for its next
 * page. That request comes back through loadMoreImpl into the private loadMore, which fetches the
 * page from the REST service on the io scheduler. The reviews and loading properties only expose
 * the pager's own LiveData.
 */
package com.mivivik.library.Modules.MiviVikProduct.reviews.list

import androidx.lifecycle.MutableLiveData

import com.mivivik.library.Core.viewmodel.BaseViewModel
import com.mivivik.library.Models.api.reviews.Review
import com.mivivik.library.Models.utils.LoadMeta
import com.mivivik.library.Models.utils.SimpleLoadMore
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.plusAssign

import io.reactivex.schedulers.Schedulers

class ReviewsDialogViewModel : BaseViewModel() {
    val loadMore = SimpleLoadMore<Review>()

    init {
        loadMore.loadMoreImpl = ::loadMore
    }

    val reviews: MutableLiveData<List<Review>>
        get() = loadMore.items
    val loading: MutableLiveData<Boolean>
        get() = loadMore.loading

    private fun loadMore(page: Int, callback: (Result<LoadMeta<Review>>) -> Unit) {
        disposer += Rest.getServiceRest3()
            .getReviews(sku = sku, page = page)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A response without pagination reports a total of zero.
                val total = it.pagination?.totalElements ?: 0
                Result.success(LoadMeta<Review>(total, it.items)).let(callback)
            }, {
                // Errors are handed to the pager as a failed Result rather than thrown.
                callback(Result.failure(it))
            })
    }

    var sku: String = ""
        set(value) {
            // Assigning the sku it already has neither resets nor reloads.
            if (field != value) {
                field = value
                loadMore.reset();
                loadMore.loadNextPage()
            }
        }
}
