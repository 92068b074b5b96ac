/*
 * Drives a ProgressBar from the loading callback: true makes it VISIBLE, and false makes it GONE
 * so it takes no layout space.
 */
package ai.priledex.view

import android.view.View
import android.widget.ProgressBar

internal class ProgressVisibilityListener(
    view: ProgressBar
) : LoadingCallback {

    private val view: View = view

    override fun invoke(isVisible: Boolean) {
        with(ViewVisibility) {
            view.setViewVisible(isVisible)
        }
    }
}
