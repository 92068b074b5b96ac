/*
 * Resets a conversation by deleting the processor's message for the given token.
 */
package ai.priledex.chat.ui

private suspend fun ChatViewModel.resetConversation(conversationToken: String) {
    chatProcessor.deleteMessage(conversationToken)
}
