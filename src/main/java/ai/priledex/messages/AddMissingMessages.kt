package ai.priledex.messages

import ai.priledex.PriledexLogger
import ai.priledex.obfs.model.Message

class AddMissingMessages(
    private val repository: MessageRepository,
    private val messages: List<Message>
) {

    class MessageOrderComparator : Comparator<Message> {
        override fun compare(o1: Message, o2: Message): Int {
            return compareValues(o1.timestampMillis, o2.timestampMillis)
        }
    }

    suspend operator fun invoke(): Result<Unit> {
        return try {
            val currentMessages = repository.getCurrentState().messages.toMutableList()
            currentMessages.addAll(messages)
            // Typing placeholders are dropped. Duplicates are not. The stable sort keeps existing
            // messages ahead of added ones that share a timestamp.
            val compacted = currentMessages.filterNot { it is Message.TypingOn }
                .sortedWith(MessageOrderComparator())
            repository.emitMessages(compacted, null)
            Result.success(Unit)
        } catch (t: Throwable) {
            PriledexLogger.d("addMissingMessages failed")
            Result.failure(t)
        }
    }
}
