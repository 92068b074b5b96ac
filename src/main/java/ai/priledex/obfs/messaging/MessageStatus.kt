package ai.priledex.obfs.messaging

import ai.priledex.obfs.model.Message2
import ai.priledex.obfs.model.MessageStatus

/**
 * Returns a copy with the new status. The receiver is left unchanged. TypingOn has no status, so
 * it throws IllegalStateException. The when has no else, so a new Message2 subtype needs its own
 * branch here.
 */
fun Message2.withStatus(status: MessageStatus): Message2 = when (this) {
    is Message2.ItemProgress -> copy(
        status = status,
    )
    is Message2.ItemStatus -> copy(
        status = status,
    )
    is Message2.ItemAudio -> copy(
        status = status,
    )
    is Message2.ItemCard -> copy(
        status = status,
    )
    is Message2.ItemLink -> copy(
        status = status,
    )
    is Message2.ItemVideo -> copy(
        status = status,
    )
    is Message2.ItemFile -> copy(
        status = status,
    )
    is Message2.ItemTimestamp -> copy(
        status = status,
    )
    is Message2.ItemLocation -> copy(
        status = status,
    )
    is Message2.ItemImage -> copy(
        status = status,
    )
    is Message2.ItemText -> copy(
        status = status,
    )
    is Message2.TypingOn -> error("could not change status of typingOn message")
}

/**
 * Works like withStatus but sets flagged. TypingOn also throws, with the same status wording.
 */
fun Message2.withFlag(flag: Boolean): Message2 = when (this) {
    is Message2.ItemProgress -> copy(flagged = flag)
    is Message2.ItemStatus -> copy(flagged = flag)
    is Message2.ItemAudio -> copy(flagged = flag)
    is Message2.ItemCard -> copy(flagged = flag)
    is Message2.ItemLink -> copy(flagged = flag)
    is Message2.ItemVideo -> copy(flagged = flag)
    is Message2.ItemFile -> copy(flagged = flag)
    is Message2.ItemTimestamp -> copy(flagged = flag)
    is Message2.ItemLocation -> copy(flagged = flag)
    is Message2.ItemImage -> copy(flagged = flag)
    is Message2.ItemText -> copy(flagged = flag)
    is Message2.TypingOn -> error("could not change status of typingOn message")
}
