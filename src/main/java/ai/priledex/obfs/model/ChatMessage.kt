package ai.priledex.obfs.model

/** The conversation as shown: its messages, oldest first, and whether the list should scroll to the newest. */
data class ChatMessage(val messages: List<Message2>, val scroll: Boolean) {
    companion object {
        fun initial(): ChatMessage = ChatMessage(emptyList(), false)
    }
}
