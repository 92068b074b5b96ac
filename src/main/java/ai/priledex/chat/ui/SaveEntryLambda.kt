/*
 * Sends the payload as a reply in the given conversation through chatProcessor.
 */
package ai.priledex.chat.ui

@JvmName("saveEntry")
internal suspend fun ChatViewModel.saveEntry(conversationId: String, payload: String) {
    this.chatProcessor.sendReply(conversationId, payload)
}
