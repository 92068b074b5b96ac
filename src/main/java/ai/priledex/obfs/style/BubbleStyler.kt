package ai.priledex.obfs.style

import ai.priledex.obfs.chat.CornerRadii
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.model2.ItemPosition
import ai.priledex.obfs.model2.MessageStatus
import ai.priledex.obfs.view.dp
import ai.priledex.theme.ColorsProvider
import ai.priledex.theme.StringsProvider
import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.RoundedFrameLayout
import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.util.Date

/**
 * Shapes, aligns and annotates the message bubbles. The user's bubbles sit at the end, everyone
 * else's at the start; inside a group of consecutive bubbles the corners towards the neighbours are
 * the inner radius, the others the outer one.
 */
internal class BubbleStyler(
    val colorsProvider: ColorsProvider,
    private val stringsProvider: StringsProvider,
) {
    val itemHorizontalMargin: Int get() = 16.dp
    val outerRadius: Float get() = 18.dp.toFloat()
    val innerRadius: Float get() = 4.dp.toFloat()

    /** Gives the row its horizontal margins. */
    fun prepareRoot(root: View) {
        (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.marginStart = itemHorizontalMargin
            params.marginEnd = itemHorizontalMargin
            root.layoutParams = params
        }
    }

    /** Shows the message's time, aligned like its bubble, or hides it. */
    fun bindDateTime(author: ChatAuthor, timestampMillis: Long, root: View, dateTimeTextView: TextView, showDateTime: Boolean) {
        dateTimeTextView.visibility = if (showDateTime) View.VISIBLE else View.GONE
        dateTimeTextView.text = DateFormat.getTimeFormat(root.context).format(Date(timestampMillis))
        dateTimeTextView.gravity = if (author == ChatAuthor.User) Gravity.END else Gravity.START
    }

    /** Rounds the bubble's corners by its place in the group of the author's consecutive bubbles. */
    fun styleBubble(bubble: View, author: ChatAuthor, groupPosition: ItemPosition) {
        val joinedAbove = groupPosition == ItemPosition.MIDDLE || groupPosition == ItemPosition.LAST
        val joinedBelow = groupPosition == ItemPosition.FIRST || groupPosition == ItemPosition.MIDDLE
        val top = if (joinedAbove) innerRadius else outerRadius
        val bottom = if (joinedBelow) innerRadius else outerRadius
        val radii = if (author == ChatAuthor.User) {
            CornerRadii(outerRadius, top, bottom, outerRadius)
        } else {
            CornerRadii(top, outerRadius, outerRadius, bottom)
        }
        (bubble as? RoundedFrameLayout)?.setCornerRadiiPx(radii)
    }

    /** Puts the bubble at the end of the row for the user, at the start for everyone else. */
    fun alignBubble(author: ChatAuthor, root: View, bubble: View) {
        val gravity = if (author == ChatAuthor.User) Gravity.END else Gravity.START
        when (val params = bubble.layoutParams) {
            is FrameLayout.LayoutParams -> params.gravity = gravity
            is LinearLayout.LayoutParams -> params.gravity = gravity
            is ConstraintLayout.LayoutParams -> params.horizontalBias = if (author == ChatAuthor.User) 1f else 0f
        }
        (root as? LinearLayout)?.gravity = gravity
        bubble.requestLayout()
    }

    /** The same placement as alignBubble. */
    fun style(author: ChatAuthor, root: View, bubble: View) = alignBubble(author, root, bubble)

    /** Tells under the user's message whether it was delivered or read; a failed one offers a retry. */
    fun <T : ChatItem.ChatMessage> bindDeliveryStatus(
        item: T,
        status: MessageStatus?,
        statusView: MessageDeliveryStatusView,
        onRetryButtonClick: (T) -> Unit,
    ) {
        val strings = stringsProvider.stringsConfig
        val text = when (status) {
            MessageStatus.DELIVERED -> strings.inlineReceipt
            MessageStatus.READ -> strings.inlineRead
            MessageStatus.ERROR -> "${strings.inlineDeliveryErrorMessage} ${strings.inlineDeliveryErrorLink}"
            else -> null
        }
        statusView.visibility = if (text == null) View.GONE else View.VISIBLE
        statusView.text = text
        statusView.setTextColor(
            if (status == MessageStatus.ERROR) colorsProvider.colorsConfig.systemError
            else colorsProvider.colorsConfig.customerMessageTimestampText
        )
        statusView.setOnClickListener(if (status == MessageStatus.ERROR) View.OnClickListener { onRetryButtonClick(item) } else null)
    }

    /** An indeterminate progress bar tinted [color]. */
    fun createProgressBar(context: Context, color: Int): ProgressBar = ProgressBar(context).apply {
        isIndeterminate = true
        indeterminateTintList = ColorStateList.valueOf(color)
    }

    /** Shows [view] as the only child of [container]. */
    fun showInContainer(view: View, container: ViewGroup) {
        container.removeAllViews()
        container.addView(view)
        container.visibility = View.VISIBLE
    }
}
