/*
 * Binds a media message that is either an image or a video. It hides both views first, then shows
 * only the one matching mediaType. Images get author-based background and tint colors, and a click
 * reports the image url to onImageClick. Videos get a play action that reports the video url to
 * onPlayVideoButtonClick. Both kinds are sized from item.mediaRatio against
 * bubbleContentConstraintLayout. onActionButtonClick is not called from bindItem;
 * VideoActionListener calls it.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.obfs.binding.MediaBinding
import ai.priledex.obfs.model.ActionButton as Button
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.MediaMessage
import ai.priledex.obfs.model2.ChatItemMedia.Image
import ai.priledex.obfs.model2.ChatItemMedia.Video
import ai.priledex.chat.ui.applyMediaRatio
import ai.priledex.obfs.view.setViewVisible
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

internal class VideoItemViewHolder(
    val binding: MediaBinding,
    val onPlayVideoButtonClick: (ChatMessage, String) -> Unit,
    val onImageClick: (ChatMessage, String) -> Unit,
    val onActionButtonClick: (ChatMessage, Button) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    private val layoutSpec by lazy {
        Priledex.dependencies.layoutSpec
    }

    fun bindItem(item: MediaMessage) {
        with(binding) {
            // Hiding both views first means a holder reused for the other media type does not keep
            // the previous view visible.
            imageWithLoadingView.setViewVisible(false)
            videoThumbnailView.setViewVisible(false)

            // Held in a local val, so the click lambdas capture the mediaType read at bind time.
            val mediaType = item.mediaType
            when (mediaType) {
                is Image -> {
                    with(imageWithLoadingView) {
                        setScaleType(ImageView.ScaleType.CENTER_CROP)
                        setOnClickListener {
                            onImageClick(item, mediaType.url)
                        }
                        // Bot messages use the bot colors, and every other author shares the other
                        // colors.
                        setBackgroundColor(
                            when (item.author) {
                                ChatAuthor.Bot -> colorsProvider.colorsConfig.botMediaBackgroundColor
                                else -> colorsProvider.colorsConfig.otherMediaBackgroundColor
                            }
                        )
                        setLoadingViewColorTint(
                            when (item.author) {
                                ChatAuthor.Bot -> colorsProvider.colorsConfig.botLoadingTintColor
                                else -> colorsProvider.colorsConfig.otherLoadingTintColor
                            }
                        )
                        // Sized before the image loads, using the bubble's content layout as the
                        // container.
                        applyMediaRatio(
                            mediaRatio = item.mediaRatio,
                            containerConstraintLayout = bubbleContentConstraintLayout
                        )
                        loadImage(item.mediaType.url)
                        setViewVisible(true)
                    }
                }
                is Video -> {
                    with(videoThumbnailView) {
                        // Only the play action is wired. No click listener is set on the thumbnail
                        // itself.
                        setOnPlayVideoAction {
                            onPlayVideoButtonClick(item, mediaType.url)
                        }
                        applyMediaRatio(
                            mediaRatio = item.mediaRatio,
                            containerConstraintLayout = bubbleContentConstraintLayout
                        )
                        setViewVisible(true)
                    }
                }
            }
        }
    }




    companion object {
        const val VIEW_TYPE = 0
    }
}
