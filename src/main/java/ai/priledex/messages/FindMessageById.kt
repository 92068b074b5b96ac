/*
 * Returns the first repository message whose id equals the given id, scanning in list order. A
 * missing match or any thrown error is logged and becomes null.
 */
package ai.priledex.messages

import ai.priledex.PriledexLogger
import ai.priledex.obfs.model.Message

class FindMessageById(
    private val repository: MessageRepository,
    private val messageId: String
) : suspend () -> Message? {
    override suspend operator fun invoke(): Message? {
        return try {
            repository.getMessages().first {
                it.id == messageId
            }
        } catch (t: Throwable) {
            PriledexLogger.d("Message with id: $messageId not found.")
            null
        }
    }
}
