package ai.priledex.obfs.model

/** One page of the conversation history: its messages, oldest first, and the cursor of the next page (null on the last). */
data class Attachment(val messages: List<Message>, val nextPage: Long?)
