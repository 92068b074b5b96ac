package ai.priledex.obfs.messaging

import java.io.File

/** Uploads a file, stores the returned timestamp and deletes the local file afterwards. */
internal class UploadFileAndSend(
    private val controller: ChatController,
    private val attachment: File,
    private val fileName: String,
    private val messageId: String,
) {
    suspend operator fun invoke() {
        val timestamp = controller.fileRepository.getTimestamp(attachment, fileName)
        // The item is keyed by messageId, passed here as chatId.
        controller.sessionStore.updateTimestamp(
            chatId = messageId,
            timestamp = timestamp,
        )
        // The file is deleted only after the timestamp is stored; a failed upload skips this.
        controller.fileStorage.files.delete(attachment)
    }
}
