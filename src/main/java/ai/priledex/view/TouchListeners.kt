/*
 * Reports a view's pressed state through a callback: true on touch down, and false when the touch
 * ends, is cancelled or first moves outside the view. Each branch returns false, so the view's own
 * touch handling, including clicks, still runs.
 */
package ai.priledex.view

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

typealias ButtonPressAction = (pressed: Boolean) -> Unit

object TouchListeners {

    fun View.setOnPressedStateChangeListener(action: ButtonPressAction) {
        // Captured by the listener and shared across the events of one gesture. It is reset on
        // each ACTION_DOWN so that a drag outside sends false only once, and lifting the finger
        // afterwards sends no second false.
        val movedOutside = Ref.BooleanRef()
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    movedOutside.element = false
                    action(true)
                    false
                }

                MotionEvent.ACTION_UP -> {
                    if (!movedOutside.element) {
                        action(false)
                    }
                    false
                }
                // Sends false even if a move outside already sent it.
                MotionEvent.ACTION_CANCEL -> action(false).let { false }
                MotionEvent.ACTION_MOVE -> {
                    // Coordinates are relative to the view. With a measured height of 100, y = 0
                    // counts as outside, y = 100 inside and y = 101 outside.
                    val movedOutsideVertically = event.y <= 0 || event.y > measuredHeight
                    val movedOutsideHorizontally = event.x <= 0 || event.x > measuredWidth
                    // takeUnless gives null once movedOutside is set, and null becomes false, so
                    // later moves outside do not repeat the callback.
                    val isOutside =
                        (movedOutsideVertically || movedOutsideHorizontally).takeUnless { movedOutside.element }
                            ?: false
                    if (isOutside) {
                        action(false)
                        movedOutside.element = true
                    }
                    false
                }

                else -> false
            }
        }
    }
}
