/*
 * Binds an announcement row from the colors config, read on every bind through a provider that is
 * fetched lazily.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.obfs.binding.VectorLabelBinding
import ai.priledex.obfs.chat.Background
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for an announcement: an icon and a line of text in the system message colors.
 */
internal class AnnouncementViewHolder(
    private val binding: VectorLabelBinding,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Fetched on first bind, not at construction, so Priledex.dependencies is read only when a row
     * is first shown.
     */
    private val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    fun bind(item: ChatMessage.AnnouncementMessage) {
        // Read on every bind, so a recycled row uses the current config; the icon fill and the
        // text share systemMessageText.
        val colors = colorsProvider.colorsConfig
        binding.contentLayout.setBackgroundColor(colors.systemMessageBackground)
        binding.vectorIcon.fillColorType = Background.SolidFill(colors.systemMessageText)
        binding.labelText.apply {
            text = item.text
            setTextColor(colors.systemMessageText)
        }
    }
}
