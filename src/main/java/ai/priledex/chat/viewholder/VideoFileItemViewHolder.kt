/*
 * Holds the binding and callbacks for a video file message, with equality, hashing and text built
 * from its four constructor values. The lazily resolved colorsProvider and bubbleStyler take no
 * part in these.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.obfs.binding.VideoBubbleBinding
import ai.priledex.obfs.model2.ChatItem
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for video file messages.
 */
internal class VideoFileItemViewHolder(
    val context: Context,
    val binding: VideoBubbleBinding,
    internal val onPlayVideoButtonClick: (ChatItem.ChatMessage, String) -> Unit,
    val onRetryButtonClick: (ChatItem.ChatMessage) -> Unit,
) :
    RecyclerView.ViewHolder(binding.rootLayout) {

    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    /**
     * Checks identity, then type, then each constructor value in order; the first mismatch returns
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoFileItemViewHolder) return false

        if (context != other.context) return false
        if (binding != other.binding) return false
        if (onPlayVideoButtonClick != other.onPlayVideoButtonClick) return false
        if (onRetryButtonClick != other.onRetryButtonClick) return false

        return true
    }

    /**
     * Mixes the same four values as equals, so equal holders hash alike; hashes a, b, c, d give
     * ((a*31+b)*31+c)*31+d.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + binding.hashCode()
        result = 31 * result + onPlayVideoButtonClick.hashCode()
        result = 31 * result + onRetryButtonClick.hashCode()
        return result
    }

    /**
     * Lists the four constructor values in declaration order.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("VideoFileItemViewHolder")
            .append("(")
            .append("context=$context, ")
            .append("binding=$binding, ")
            .append("onPlayVideoButtonClick=$onPlayVideoButtonClick, ")
            .append("onRetryButtonClick=$onRetryButtonClick")
            .append(")")
            .toString()
    }
}
