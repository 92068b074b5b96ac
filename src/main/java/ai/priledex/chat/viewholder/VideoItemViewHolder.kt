package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.obfs.binding.MediaBinding
import ai.priledex.obfs.model.Button
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.MediaMessage
import ai.priledex.obfs.model2.ChatItemMedia.Image
import ai.priledex.obfs.model2.ChatItemMedia.Video
import ai.priledex.obfs.ui.applyMediaRatio
import ai.priledex.obfs.view.setViewVisible
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

internal class VideoItemViewHolder(
    private val binding: MediaBinding,
    val onPlayVideoButtonClick: (ChatMessage, String) -> Unit,
    val onImageClick: (ChatMessage, String) -> Unit,
    val onActionButtonClick: (ChatMessage, Button) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val theme by lazy {
        Priledex.dependencies.colorsProvider
    }

    private val layoutSpec by lazy {
        Priledex.dependencies.layoutSpec
    }

    fun bind(item: MediaMessage) {
        with(binding) {
            // Both views are hidden first so a recycled holder shows only the view that matches
            // the current media type.
            imageWithLoadingView.setViewVisible(false)
            videoThumbnailView.setViewVisible(false)

            // A local val, so the branches can smart-cast it to Image or Video and capture it in
            // click lambdas.
            val mediaType = item.mediaType
            when (mediaType) {
                is Image -> {
                    with(imageWithLoadingView) {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        setOnClickListener {
                            onImageClick(item, mediaType.url)
                        }
                        setBackgroundColor(
                            when (item.author) {
                                ChatAuthor.Bot -> theme.colorsConfig.botMediaBackgroundColor
                                else -> theme.colorsConfig.otherMediaBackgroundColor
                            }
                        )
                        setLoadingViewColorTint(
                            when (item.author) {
                                ChatAuthor.Bot -> theme.colorsConfig.botLoadingTintColor
                                else -> theme.colorsConfig.otherLoadingTintColor
                            }
                        )
                        // Sizes the bubble container from item.mediaRatio before the image loads.
                        // The Video branch applies the same ratio.
                        applyMediaRatio(
                            media = item.mediaRatio,
                            container = bubbleContentConstraintLayout
                        )
                        loadImage(source = item.mediaType.url)
                        setViewVisible(true)
                    }
                }
                is Video -> {
                    // The video branch sets only the play action and ratio. It sets no background,
                    // tint or image load here.
                    with(videoThumbnailView) {
                        setOnPlayVideoAction {
                            onPlayVideoButtonClick(item, mediaType.url)
                        }
                        applyMediaRatio(
                            media = item.mediaRatio,
                            container = bubbleContentConstraintLayout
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
