/*
 * Binds a tapped button's caption as a message: a tap on the text bubble is passed with its item
 * to messageBubbleClicked.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.chat.adapter.textMessageBubbleView
import ai.priledex.obfs.binding.DeliveryStatusBinding
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for the caption of a button the user tapped, shown as a message.
 */
internal class ButtonMessageViewHolder(
    val binding: DeliveryStatusBinding,
    val onRetryButtonClick: (ChatMessage) -> Unit,
    private val messageBubbleClicked: (ChatMessage) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Read from Priledex.dependencies on first access, not at construction, then reused by this
     * holder.
     */
    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    /**
     * Set again on every bind, so a recycled holder reports its current item.
     */
    fun bindItem(item: ChatMessage.ButtonMessage) {
        binding.textMessageBubbleView.setOnClickListener { messageBubbleClicked(item) }
    }
}
