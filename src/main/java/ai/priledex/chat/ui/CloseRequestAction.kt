/*
 * Sends a Cancel chat event through the owner fragment's view model.
 */
package ai.priledex.chat.ui

internal class CloseRequestAction(private val owner: ChatFragment) : () -> Unit {
    override fun invoke() {
        owner.viewModel.chatEvents.trySend(ChatViewModel.ChatEvent.Cancel)
    }
}
