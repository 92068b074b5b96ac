package ai.priledex.view

import ai.priledex.chat.ui.EndReachedCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Listener that triggers when the end of the list is reached.
 *
 * @property recyclerView A [RecyclerView] to which this listener is attached.
 * @property onEndReached A callback that handles end reached events.
 */
internal class EndReachedScrollListener(
    private val recyclerView: RecyclerView,
    private val onEndReached: EndReachedCallback,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Checked only when scrolling stops, so one fling ends with at most one call.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (!this.recyclerView.canScrollVertically(1)) {
                // Requiring upward scroll to be possible skips lists too short to scroll, where
                // both directions return false.
                val scrolledToEnd = this.recyclerView.canScrollVertically(-1)
                if (scrolledToEnd) {
                    onEndReached.invoke()
                }
            }
        }
    }
}
