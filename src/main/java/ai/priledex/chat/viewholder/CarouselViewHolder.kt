package ai.priledex.chat.viewholder

import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.binding.ChipScrollBinding
import ai.priledex.obfs.chat.CarouselElementView
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.view.dpToPx
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for a carousel: one card per element in a horizontal scroll row.
 */
internal class CarouselViewHolder(
    private val context: Context,
    private val binding: ChipScrollBinding,
    private val onActionButtonClick: (ChatMessage, ActionButton) -> Unit,
) : RecyclerView.ViewHolder(binding.rootFrame) {

    /**
     * Rebuilds the cards for [item]. Each card is [listWidth] times CARD_WIDTH_FRACTION wide, so
     * the next card shows at the edge; with a width of 0 the cards wrap their content.
     */
    fun bind(listWidth: Int, item: ChatMessage.CarouselMessage) {
        val content = binding.chipContainer
        content.removeAllViews()
        val cardWidth = if (listWidth > 0) (listWidth * CARD_WIDTH_FRACTION).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        val gap = content.dpToPx(CARD_GAP_DP)
        item.elements.forEachIndexed { index, element ->
            val card = CarouselElementView(context)
            card.bindElement(item.author, element)
            // Reports the carousel message with the tapped button.
            card.onActionButtonClick = { button -> onActionButtonClick(item, button) }
            val params = LinearLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (index < item.elements.lastIndex) params.marginEnd = gap
            content.addView(card, params)
        }
        // A recycled row starts at the first card, not at the previous carousel's offset.
        binding.scrollView.scrollTo(0, 0)
    }

    private companion object {
        const val CARD_WIDTH_FRACTION = 0.75f
        const val CARD_GAP_DP = 8
    }
}
