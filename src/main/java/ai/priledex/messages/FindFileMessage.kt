/*
 * Looks up the first repository message that is a file message carrying the given file id. If
 * nothing matches or the lookup throws, it logs the id and returns null.
 */
package ai.priledex.messages

import ai.priledex.PriledexLogger
import ai.priledex.obfs.model.Message

class FindFileMessage(
    private val repository: MessageRepository,
    private val fileId: String
) : suspend () -> Message.File? {
    override suspend operator fun invoke(): Message.File? {
        return try {
            repository.getMessages().first {
                it is Message.File && it.fileId == fileId
            } as Message.File
        } catch (t: Throwable) {
            PriledexLogger.d("Message with flleId: $fileId not found.")
            null
        }
    }
}
