package ai.priledex.obfs.model2

/**
 * A quick-reply choice; as a data class, equal id and caption make equal buttons.
 */
data class ChatItemQuickButton(
    val id: String,
    val caption: String
)

/** The name the chat screen's quick button handler uses for the same choice. */
typealias QuickButton = ChatItemQuickButton
