/*
 * View and Context helpers for dp conversion, resources, press listening and visibility.
 */
package ai.priledex.obfs.view

import ai.priledex.view.TouchListeners.setOnPressedStateChangeListener as onPressedStateChange
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Adding 0.5 before truncating rounds to the nearest pixel, so 3 dp at density 2.625 gives 7.875 +
 * 0.5, which is 8.
 */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Returns unrounded float pixels.
 */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Uses this view's own resources rather than the system density.
 */
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.resolveColor(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.getDrawableCompat(drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/**
 * The import alias makes this call the imported listener, not this function.
 */
fun View.setOnPressedStateChangeListener(action: (pressed: Boolean) -> Unit) = onPressedStateChange(action)

fun View.setViewVisible(isVisible: Boolean) {
    // GONE frees the view's space in layout.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisible(isVisible: Boolean) = setViewVisible(isVisible)
