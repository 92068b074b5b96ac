/*
 * Click handler that ignores every quick button; it is the adapter's default.
 */
package ai.priledex.obfs.quickbuttons2

import ai.priledex.obfs.model2.ChatItemQuickButton

object NoOpQuickButtonHandler : (ChatItemQuickButton) -> Unit {
    override fun invoke(it: ChatItemQuickButton) {
        // NO OP
    }
}
