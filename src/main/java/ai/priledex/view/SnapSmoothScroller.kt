/*
 * Smooth-scrolls to the target position given at construction and aligns the target item with the
 * end vertically. When a duration is given, it replaces the computed scroll time.
 */
package ai.priledex.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * SmoothScroller on steroids with snapping and custom duration of scrolling.
 */
internal class SnapSmoothScroller constructor(
    context: Context,
    targetPosition: Int,
    private val durationOverride: Int?,
) : LinearSmoothScroller(context) {

    private val snapPreference: SnapPosition = SnapPosition.SNAP_TO_END

    init {
        targetPosition.let(::setTargetPosition)
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // Null falls back to LinearSmoothScroller's distance-based timing. A non-null value is
        // returned for any distance dx.
        return durationOverride ?: super.calculateTimeForScrolling(dx)
    }

    override fun getVerticalSnapPreference(): Int {
        return when (snapPreference) {
            SnapPosition.SNAP_TO_START -> SNAP_TO_START
            SnapPosition.SNAP_TO_END -> SNAP_TO_END
        }
    }
}
