package ai.priledex.obfs.messaging

import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.MessageStatus

/**
 * Returns a copy with the new status. The receiver is left unchanged. TypingOn has no status, so
 * it throws IllegalStateException. The when has no else, so a new Message subtype needs its own
 * branch here.
 */
fun Message.withStatus(status: MessageStatus): Message = when (this) {
    is Message.Text -> copy(
        status = status,
    )
    is Message.ButtonReply -> copy(
        status = status,
    )
    is Message.CallButton -> copy(
        status = status,
    )
    is Message.Carousel -> copy(
        status = status,
    )
    is Message.UrlButton -> copy(
        status = status,
    )
    is Message.VideoMedia -> copy(
        status = status,
    )
    is Message.ActionButtons -> copy(
        status = status,
    )
    is Message.File -> copy(
        status = status,
    )
    is Message.QuickButtons -> copy(
        status = status,
    )
    is Message.ImageMedia -> copy(
        status = status,
    )
    is Message.Announcement -> copy(
        status = status,
    )
    is Message.TypingOn -> error("could not change status of typingOn message")
}

/**
 * Works like withStatus but sets flagged. TypingOn also throws, with the same status wording.
 */
fun Message.withFlag(flag: Boolean): Message = when (this) {
    is Message.Text -> copy(flagged = flag)
    is Message.ButtonReply -> copy(flagged = flag)
    is Message.CallButton -> copy(flagged = flag)
    is Message.Carousel -> copy(flagged = flag)
    is Message.UrlButton -> copy(flagged = flag)
    is Message.VideoMedia -> copy(flagged = flag)
    is Message.ActionButtons -> copy(flagged = flag)
    is Message.File -> copy(flagged = flag)
    is Message.QuickButtons -> copy(flagged = flag)
    is Message.ImageMedia -> copy(flagged = flag)
    is Message.Announcement -> copy(flagged = flag)
    is Message.TypingOn -> error("could not change status of typingOn message")
}
