package ai.priledex.messages

import ai.priledex.obfs.model.Message

/**
 * Orders a page of messages oldest first and leaves out those the repository already shows, so
 * that a history page overlapping with live messages adds no duplicates. The state is not changed.
 */
class SortItems(
    private val repository: MessageRepository,
    private val messages: List<Message>
) : suspend () -> List<Message> {
    override suspend fun invoke(): List<Message> {
        val shownIds = repository.getMessages().mapTo(HashSet()) { it.id }
        return messages.filterNot { it.id in shownIds }
            .sortedWith(AddMissingMessages.MessageOrderComparator())
    }
}
