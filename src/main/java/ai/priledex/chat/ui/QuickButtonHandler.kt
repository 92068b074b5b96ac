/*
 * Handles a tap on a quick button under a chat message by launching the view model's saveEntry
 * with that button's id and caption, without blocking the caller.
 */
package ai.priledex.chat.ui

import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.model2.ChatItemQuickButton
import ai.priledex.obfs.viewmodel.launch

class QuickButtonHandler(private val fragment: ChatFragment) :
    (ChatMessage, ChatItemQuickButton) -> Unit {
    override fun invoke(message: ChatMessage, quickButton: ChatItemQuickButton) {
        with(fragment.viewModel) {
            launch { saveEntry(quickButton.id, quickButton.caption) }
        }
    }
}
