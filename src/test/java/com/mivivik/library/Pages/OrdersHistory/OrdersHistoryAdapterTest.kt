/*
 * Checks the display order of OrdersHistoryAdapter by binding it to a real RecyclerView, laying it
 * out by hand and reading each row's status text from top to bottom. Orders are submitted oldest
 * first, and the test expects the newest order on top, including after a newer order is added to
 * the list.
 */
package com.mivivik.library.Pages.OrdersHistory

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.OrdersHistory.adapters.OrdersHistoryAdapter
import com.mivivik.library.Pages.OrdersHistory.models.UserOrders
import com.mivivik.library.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrdersHistoryAdapterTest {

    /**
     * Builds an order with the given date in milliseconds, a fixed amount of 99.99, its id and a
     * status built from the text.
     */
    private fun order(id: String, date: Long, status: String) = UserOrders.Order(date, 99.99, id, UserOrders.Status(status, null))

    private fun shownStatuses(list: RecyclerView): List<String> {
        // The list has no window, so it is measured and laid out at an exact 1080×1920. Only then
        // does it create its child rows, read here in layout order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.list_item_order_history_status).text.toString() }
    }

    @Test
    fun aNewerOrderLoadedLaterIsShownFirstAndTheOthersMoveDown() {
        val list = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppLibTheme))
        list.layoutManager = LinearLayoutManager(list.context)
        val adapter = OrdersHistoryAdapter()
        list.adapter = adapter
        val first = order("1001", 1_700_000_000_000, "Zrealizowane")
        val second = order("1002", 1_710_000_000_000, "Wysłane")
        adapter.submitList(listOf(first, second))
        // The order dated 1_710_000_000_000 comes before 1_700_000_000_000, so the later order
        // leads even though it was submitted second.
        assertEquals(listOf("Wysłane", "Zrealizowane"), shownStatuses(list))

        adapter.submitList(listOf(first, second, order("1003", 1_720_000_000_000, "Nowe")))
        // The new order, dated 1_720_000_000_000, takes the top row and the earlier two shift down
        // by one.
        assertEquals(listOf("Nowe", "Wysłane", "Zrealizowane"), shownStatuses(list))
    }
}
