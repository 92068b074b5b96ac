/*
 * Forwards a tap on a chat message to the fragment's view model, running onItemClick in a launched
 * coroutine so the caller never waits.
 */
package ai.priledex.chat.ui

import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.viewmodel.launch

class ItemClickHandler(private val fragment: ChatFragment) : (ChatMessage) -> Unit {
    override fun invoke(item: ChatMessage) {
        with(fragment.viewModel) {
            launch { onItemClick(item) }
        }
    }
}
