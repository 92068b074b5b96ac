package ai.priledex.chat.viewholder

import ai.priledex.obfs.model2.ChatItem

/**
 * Click listener that asks to play the video of the video file message.
 */
internal class VideoPlayClickAction(
    private val holder: VideoFileItemViewHolder,
    private val videoItem: ChatItem.ChatMessage.VideoFileMessage
) : () -> Unit {
    override fun invoke() {
        // Hands over the message and its fileUrl as separate arguments.
        videoItem.fileUrl?.let { holder.onPlayVideoButtonClick(videoItem, it) }
    }
}
