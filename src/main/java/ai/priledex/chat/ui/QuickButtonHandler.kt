package ai.priledex.chat.ui

import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.model2.QuickButton
import ai.priledex.obfs.viewmodel.launch

class QuickButtonHandler(private val fragment: ChatFragment) :
    (ChatMessage, QuickButton) -> Unit {
    override fun invoke(message: ChatMessage, quickButton: QuickButton) {
        with(fragment.viewModel) {
            // The button's id and caption are saved through chatProcessor in a coroutine started
            // by the view model.
            launch { saveEntry(quickButton.id, quickButton.caption) }
        }
    }
}
