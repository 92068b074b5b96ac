/*
 * Checks that SimpleLoadMore asks its load function for page 1 just once when the next page is
 * requested again before that first load has finished.
 */
package com.mivivik.library.Models.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Paging of the product's reviews list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleLoadMoreTest {

    @Test
    fun aSecondCallWhileThePageLoadsRequestsItOnlyOnce() {
        val loadMore = SimpleLoadMore<String>()
        val requested = mutableListOf<Int>()
        // The stub records the page number and ignores its second argument, so nothing ends the
        // first load before the second call.
        loadMore.loadMoreImpl = { page, _ -> requested += page }
        loadMore.loadNextPage()
        loadMore.loadNextPage()
        assertEquals(listOf(1), requested)
    }
}
