package ai.priledex.obfs.messaging

import ai.priledex.PriledexLogger

/** Sends a text through the text repository and stores the returned progress in the session store. */
internal class SendTextAction(
    private val controller: ChatController,
    private val chatId: String,
    private val text: String,
) {
    suspend operator fun invoke() {
        val progress = controller.textRepository.getProgress(chatId)
        // Progress is stored against the text only after getProgress returns; a throw skips store
        // and log.
        controller.sessionStore.updateProgress(text, progress)
        PriledexLogger.d("PriledexSdk: send text success")
    }
}
