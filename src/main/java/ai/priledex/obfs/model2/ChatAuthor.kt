package ai.priledex.obfs.model2

/**
 * Who wrote an item: a specific other user, or the single shared bot instance.
 */
sealed class ChatAuthor {
    internal data class OtherUser(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val imageUrl: String?
    ) : ChatAuthor()

    internal object Bot : ChatAuthor()

    internal object User : ChatAuthor()
}
