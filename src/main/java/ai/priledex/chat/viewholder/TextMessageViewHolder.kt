/*
 * Binds a text message to its badge layout: the shared bubble styler styles the root and bubble by
 * author, and a tap on the bubble hands the bound message to messageBubbleClicked.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.chat.adapter.textMessageBubbleView
import ai.priledex.obfs.binding.StatusBadgeBinding
import ai.priledex.obfs.model2.ChatItem
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for text chat messages.
 */
internal class TextMessageViewHolder(
    val binding: StatusBadgeBinding,
    val onRetryButtonClick: (ChatItem.ChatMessage) -> Unit,
    private val messageBubbleClicked: (ChatItem.ChatMessage) -> Unit,
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved from the global dependencies on first access, not when the holder is built.
     */
    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    /**
     * Binds a new [ChatItem.ChatMessage.TextMessage] to this [RecyclerView.ViewHolder].
     */
    fun bindItem(item: ChatItem.ChatMessage.TextMessage) {
        bubbleStyler.style(item.author, binding.root, binding.textMessageBubbleView)

        // Replaces any listener from an earlier bind, so a recycled holder reports only its latest
        // item.
        binding.textMessageBubbleView.setOnClickListener { messageBubbleClicked(item) }
    }
}
