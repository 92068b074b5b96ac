/*
 * Works on a mutable copy of the repository's messages. It locates the target by id, removes it
 * from the copy, and hands the copy plus the UPLOADING-status message from withStatus to
 * insertMessage. It then publishes the copy with emitMessagesStatic. Any failure is logged with
 * the id and returned as a failed Result rather than thrown.
 */
package ai.priledex.messages

import ai.priledex.PriledexLogger
import ai.priledex.obfs.messaging.withStatus
import ai.priledex.obfs.model.MessageStatus

/**
 * Moves the message with the given id to the newest position and marks it as uploading.
 */
class MoveToNewestAndSetUploading(
    private val repository: MessageRepository,
    private val messageId: String
) : suspend () -> Result<Unit> {

    override suspend operator fun invoke(): Result<Unit> {
        return try {
            val snapshot = repository.getMessages().toMutableList()
            // first throws NoSuchElementException when no message has this id, which lands in the
            // catch below; the index is kept so removeAt drops exactly that entry.
            val indexedValue = snapshot.withIndex().first { it.value.id == messageId }
            val index = indexedValue.index
            val message = indexedValue.value
            message.withStatus(MessageStatus.UPLOADING).run {
                snapshot.removeAt(index)
                repository.insertMessage(snapshot, this)
                repository.emitMessagesStatic(snapshot)
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            PriledexLogger.d("moveToNewestAndSetUploadingMessageStatus failed. messageId: $messageId")
            Result.failure(t)
        }
    }
}
