package ai.priledex.obfs.model2

/**
 * Who wrote an item: a specific other user, or the single Bot instance, which stands for this
 * device's own user (toContentSource maps Author.NoContent to it).
 */
sealed class ChatAuthor {
    internal data class OtherUser(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val imageUrl: String?
    ) : ChatAuthor()

    internal object Bot : ChatAuthor()

    internal companion object {
        /** The list's name for the author of this device's own messages: Bot. */
        val User: ChatAuthor get() = Bot
    }
}
