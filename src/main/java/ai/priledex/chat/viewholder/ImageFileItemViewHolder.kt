/*
 * Binds an image file message to a single image view, loading from the local contentUri when it is
 * set, otherwise from the remote fileUrl, and hiding the view when neither exists. In both loading
 * paths, the loading tint and background come from colorsProvider, with a ChatAuthor.Bot color and
 * one shared color for every other author. A click passes the message and its fileUrl to
 * onImageClick. The shared dependencies are read lazily from Priledex.dependencies on first use.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.obfs.binding.ImageFileBinding
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.view.setViewVisible
import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * As a data class, equality and hashCode compare the context, the binding and both callback
 * references.
 */
internal data class ImageFileItemViewHolder(
    val context: Context,
    val binding: ImageFileBinding,
    val onImageClick: (ChatMessage, String) -> Unit,
    val onRetryButtonClick: (ChatMessage) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout) {
    val layoutSpec by lazy {
        Priledex.dependencies.layoutSpec
    }

    /**
     * Read on first access, which happens only during a bind that has a contentUri or a fileUrl.
     */
    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    fun bindItem(item: ChatMessage.ImageFileMessage) {
        // A non-null contentUri wins even when fileUrl is also set. With both set, the picture
        // loads from contentUri while clicks still report fileUrl.
        item.contentUri?.let { contentUri ->
            binding.imageView.apply {
                loadImage(contentUri)
                setScaleType(ImageView.ScaleType.CENTER_CROP)
                setLoadingViewColorTint(
                    when (item.author) {
                        ChatAuthor.Bot -> colorsProvider.colorsConfig.botLoadingTintColor
                        else -> colorsProvider.colorsConfig.otherLoadingTintColor
                    }
                )
                setBackgroundColor(
                    when (item.author) {
                        ChatAuthor.Bot -> colorsProvider.colorsConfig.botMediaBackgroundColor
                        else -> colorsProvider.colorsConfig.otherMediaBackgroundColor
                    }
                )
                // When fileUrl is null, the listener is still installed but calls nothing, because
                // onImageClick needs a String URL.
                setOnClickListener {
                    item.fileUrl?.let { fileUrl ->
                        onImageClick(item, fileUrl)
                    }
                }
                setViewVisible(isVisible = true)
            }
        } ?: run {
            // Reached only when contentUri is null, so fileUrl is both the load source and the
            // click argument.
            item.fileUrl?.let { fileUrl ->
                binding.imageView.apply {
                    loadImage(fileUrl)
                    setScaleType(ImageView.ScaleType.CENTER_CROP)
                    setLoadingViewColorTint(
                        when (item.author) {
                            ChatAuthor.Bot -> colorsProvider.colorsConfig.botLoadingTintColor
                            else -> colorsProvider.colorsConfig.otherLoadingTintColor
                        }
                    )
                    setBackgroundColor(
                        when (item.author) {
                            ChatAuthor.Bot -> colorsProvider.colorsConfig.botMediaBackgroundColor
                            else -> colorsProvider.colorsConfig.otherMediaBackgroundColor
                        }
                    )
                    setOnClickListener {
                        onImageClick(item, fileUrl)
                    }
                    setViewVisible(isVisible = true)
                }
            } ?: binding.imageView.apply {
                // With no URI and no URL, the image is cleared, the listener removed and the view
                // hidden. This keeps a recycled holder from showing or reacting to an earlier
                // item.
                this.binding.imageView.setImageResource(android.R.color.transparent)
                setOnClickListener(null)
                setViewVisible(isVisible = false)
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
