package ai.priledex.obfs.quickbuttons

import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.model2.ChatItemQuickButton

/**
 * Click listener that sends event when user clicks on some quick button
 */
internal class QuickButtonClickAction(
    private val holder: QuickButtonsViewHolder,
    private val item: ChatItem.ChatMessage.QuickButtonsMessage
) : (ChatItemQuickButton) -> Unit {
    /**
     * Pairs the clicked button with the message this action was built for.
     */
    override fun invoke(quickButton: ChatItemQuickButton) {
        holder.onQuickButtonClick(item, quickButton)
    }
}
