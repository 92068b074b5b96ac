/*
 * Reports the last completely visible adapter position of a RecyclerView whenever it changes while
 * scrolling. A partly shown last row does not count. The last seen position lives in a Ref
 * supplied by the caller, who can reset it to null to force a report.
 */
package ai.priledex.view

import ai.priledex.chat.ui.LastVisibleCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class LastVisibleScrollListener(
    private val recyclerView: RecyclerView,
    private val lastPosition: Ref.ObjectRef<Int?>,
    private val onPositionChanged: LastVisibleCallback,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast assumes a LinearLayoutManager. The result is -1 when no item is fully visible.
        val currentPosition = (this.recyclerView.layoutManager as LinearLayoutManager)
            .findLastCompletelyVisibleItemPosition()

        // With 7 stored and 8 now fully visible, 8 is stored and reported. A result of -1 is
        // stored but never reported.
        if (lastPosition.element == null || lastPosition.element != currentPosition) {
            lastPosition.element = currentPosition
            lastPosition.element
                ?.takeIf { it > -1 }
                ?.let { onPositionChanged(it) }
        }
    }
}
