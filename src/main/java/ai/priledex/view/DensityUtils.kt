/*
 * Converts dp to whole pixels at system density, rounded.
 */
package ai.priledex.view

import android.content.res.Resources

object DensityUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
