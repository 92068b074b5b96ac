package ai.priledex.obfs.messaging

import ai.priledex.PriledexLogger
import java.io.File

/** Error handler for a file upload: deletes the file, logs the error and removes the pending item. */
internal class CleanupFileOnError(
    private val controller: ChatController,
    private val chatId: String,
    private val uploadFile: File,
) {
    suspend operator fun invoke(error: Throwable) {
        // The local file is deleted before the pending item keyed by chatId is removed.
        controller.fileStorage.files.delete(uploadFile)
        PriledexLogger.d(error)
        controller.sessionStore.deleteItem(chatId)
    }
}
