/*
 * Wraps ContextCompat colour and drawable lookups as Context extensions. getColor offers the same
 * colour lookup as a plain function for callers outside the extension scope. The drawable lookup
 * may return null.
 */
package ai.priledex.view

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal object ContextColors {

    fun Context.getColorCompat(@ColorRes id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    fun getColor(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

    fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(this, id)
    }
}
