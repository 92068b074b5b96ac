/*
 * Reports the first visible adapter position of a RecyclerView whenever it changes while
 * scrolling. The last seen position lives in a Ref supplied by the caller, so the caller can read
 * it or reset it to null to force the next report.
 */
package ai.priledex.view

import ai.priledex.chat.ui.FirstVisibleCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class FirstVisibleScrollListener(
    private val recyclerView: RecyclerView,
    private val lastPosition: Ref.ObjectRef<Int?>,
    private val onPositionChanged: FirstVisibleCallback,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast assumes a LinearLayoutManager and throws with any other layout manager. The
        // field recyclerView is used, not the callback argument.
        val currentPosition = (this.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()

        // With 3 stored and 4 now first, 4 is stored and reported. A result of -1 (no item, as in
        // an empty list) is stored but not reported.
        if (lastPosition.element == null || lastPosition.element != currentPosition) {
            lastPosition.element = currentPosition
            lastPosition.element
                ?.takeIf { it > -1 }
                ?.let { onPositionChanged(it) }
        }
    }
}
