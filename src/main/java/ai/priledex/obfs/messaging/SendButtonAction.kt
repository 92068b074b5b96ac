package ai.priledex.obfs.messaging

import ai.priledex.PriledexLogger

/** Sends a button through the button repository and stores the returned status in the session store. */
internal class SendButtonAction(
    private val controller: ChatController,
    private val chatId: String,
    private val payload: String,
) {
    suspend operator fun invoke() {
        // The status is stored only after getStatus returns; if it throws, the session store is
        // untouched.
        val status = controller.buttonRepository.getStatus(chatId)
        controller.sessionStore.updateStatus(
            payload = payload,
            status = status,
        )
        PriledexLogger.d("PriledexSdk: send button success")
    }
}
