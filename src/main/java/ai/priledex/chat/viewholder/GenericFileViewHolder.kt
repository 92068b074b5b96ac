package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.chat.adapter.messageBubbleView
import ai.priledex.obfs.binding.GenericFileBinding
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for a file that is neither an image nor a video: its icon, its name and its
 * download state. A tap on the bubble opens the file, or downloads it first.
 */
internal class GenericFileViewHolder(
    val context: Context,
    val binding: GenericFileBinding,
    val onRetryButtonClick: (ChatMessage) -> Unit,
    private val onOpenOrDownloadGenericFileButtonClick: (ChatMessage.GenericFileMessage) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val stringsProvider by lazy {
        Priledex.dependencies.stringsProvider()
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    /**
     * Set again on each bind, so a recycled holder opens the file it currently shows.
     */
    fun bindItem(item: ChatMessage.GenericFileMessage) {
        binding.messageBubbleView.setOnClickListener { onOpenOrDownloadGenericFileButtonClick(item) }
    }
}
