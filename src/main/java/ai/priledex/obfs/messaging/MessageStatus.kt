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
    is Message2.SingleLinkButton -> copy(
        status = status,
    )
    is Message2.Carousel -> copy(
        status = status,
    )
    is Message2.SingleButton -> copy(
        status = status,
    )
    is Message2.VideoMedia -> copy(
        status = status,
    )
    is Message2.ActionButtons -> copy(
        status = status,
    )
    is Message2.ItemTimestamp -> copy(
        status = status,
    )
    is Message2.QuickButtons -> copy(
        status = status,
    )
    is Message2.ImageMedia -> copy(
        status = status,
    )
    is Message2.Announcement -> copy(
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
    is Message2.SingleLinkButton -> copy(flagged = flag)
    is Message2.Carousel -> copy(flagged = flag)
    is Message2.SingleButton -> copy(flagged = flag)
    is Message2.VideoMedia -> copy(flagged = flag)
    is Message2.ActionButtons -> copy(flagged = flag)
    is Message2.ItemTimestamp -> copy(flagged = flag)
    is Message2.QuickButtons -> copy(flagged = flag)
    is Message2.ImageMedia -> copy(flagged = flag)
    is Message2.Announcement -> copy(flagged = flag)
    is Message2.TypingOn -> error("could not change status of typingOn message")
}
