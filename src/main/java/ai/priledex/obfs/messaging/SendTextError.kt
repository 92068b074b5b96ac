package ai.priledex.obfs.messaging

import ai.priledex.PriledexLogger

/** Error handler for sending a text: logs the error and removes the pending item. */
internal class SendTextError(
    private val controller: ChatController,
    private val messageText: String,
) {
    suspend operator fun invoke(error: Throwable) {
        PriledexLogger.d(error)
        // The pending item is removed by the message text as key.
        controller.sessionStore.deleteItem(messageText)
        PriledexLogger.d("PriledexSdk: send text error", error)
    }
}
