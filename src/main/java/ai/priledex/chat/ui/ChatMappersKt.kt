package ai.priledex.chat.ui

import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model2.ChatAuthor

/**
 * NoContent becomes the bot; a Person author keeps its id, names and image URL.
 */
fun Author.toContentSource(): ChatAuthor = when (this) {
    Author.NoContent -> ChatAuthor.Bot
    is Author.Person -> ChatAuthor.OtherUser(this.id, this.firstName, this.lastName, this.imageUrl)
}

/**
 * fallbackName is used only when name is null.
 */
fun Message.resolveDisplayName(): String = name ?: fallbackName
