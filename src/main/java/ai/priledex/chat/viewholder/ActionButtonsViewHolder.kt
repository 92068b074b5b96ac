/*
 * Binds a text message that has action buttons below it: bindItem sends a tap on the message
 * bubble, with the item, to messageBubbleClicked.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.chat.adapter.messageBubble
import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.binding.MessageActionsBinding
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for a text message with action buttons under it.
 */
internal class ActionButtonsViewHolder(
    val binding: MessageActionsBinding,
    val onActionButtonClick: (ChatMessage, ActionButton) -> Unit,
    private val messageBubbleClicked: (ChatMessage) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Looked up in Priledex.dependencies on first use, not when the holder is built, then kept for
     * as long as the holder lives.
     */
    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    /**
     * Setting the listener again on each bind makes a recycled holder report the message it shows
     * now.
     */
    fun bindItem(item: ChatMessage.ActionButtonsMessage) {
        binding.messageBubble.setOnClickListener { messageBubbleClicked(item) }
    }
}
