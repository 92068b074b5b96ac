package ai.priledex.obfs.model

/**
 * The conversation as shown: whether older pages remain to be loaded (scroll), then its messages, oldest first.
 * SectionedMessageMapper destructures it in this order: the more-pages flag first, then the messages.
 */
data class ConversationState(val scroll: Boolean, val messages: List<Message>) {
    companion object {
        fun initial(): ConversationState = ConversationState(false, emptyList())
    }
}
