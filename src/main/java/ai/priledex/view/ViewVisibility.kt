/*
 * Visibility and touch helpers for views. setViewVisible switches between VISIBLE and GONE, so a
 * hidden view gives up its layout space. setFrameVisible uses INVISIBLE, so a hidden frame keeps
 * its space. setVisible is the plain-function form of setViewVisible.
 */
package ai.priledex.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

object ViewVisibility {

    fun View.setViewVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setVisible(view: View, isVisible: Boolean) = view.setViewVisible(isVisible)

    fun EditText.setOnTouchEventActionUpInsideViewListener(action: TouchAction) {
        setOnTouchListener { view, motionEvent ->
            val rect = Rect()
            // The rectangle is in the view's own coordinates, matching the event's x and y, which
            // are relative to the view.
            rect.set(0, 0, view.width, view.height)

            // The action fires on release only, and only when the point lies inside the view's bounds.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if (rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                    action()
                }
            }
            // Returning false leaves the event to the EditText, so its normal touch handling, such
            // as focus and cursor placement, still runs.
            false
        }
    }

    fun FrameLayout.setFrameVisible(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
