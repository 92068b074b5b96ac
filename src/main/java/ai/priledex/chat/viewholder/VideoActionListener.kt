/*
 * Ties one media item to a button callback. Each invoke passes that item and the clicked button to
 * the holder's onActionButtonClick.
 */
package ai.priledex.chat.viewholder

import ai.priledex.obfs.model.ActionButton as Button
import ai.priledex.obfs.model2.ChatItem.ChatMessage.MediaMessage

internal class VideoActionListener(
    private val owner: VideoItemViewHolder,
    private val item: MediaMessage
): (Button) -> Unit {
    override fun invoke(button: Button) {
        owner.onActionButtonClick(item, button)
    }

}
