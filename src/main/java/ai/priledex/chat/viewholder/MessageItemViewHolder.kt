/*
 * Binds a section header: horizontal margins, vertical padding, an optional author row with a name
 * and circular avatar, and a formatted timestamp. A header collapses to tighter padding when it
 * shows neither a date nor a named author. Layout and colors are read lazily from
 * Priledex.dependencies through the two getter properties.
 */
package ai.priledex.chat.viewholder

import ai.priledex.Priledex
import ai.priledex.chat.adapter.authorLinearLayout
import ai.priledex.obfs.binding.HeaderBinding
import ai.priledex.obfs.util.DateUtils
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.view.dpToPx
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import java.util.Calendar

internal class MessageItemViewHolder(
    val binding: HeaderBinding,
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * Lazy, so Priledex.dependencies is first read at bind time, not when the holder is constructed.
     */
    private val layoutLazy = lazy { Priledex.dependencies.layoutSpec }
    private val layout get() = layoutLazy.value
    private val themeLazy = lazy { Priledex.dependencies.colorsProvider }
    private val theme get() = themeLazy.value


    fun bind(item: ChatItem.SectionHeader) {
        binding.root.apply {
            // The cast requires the parent to have given the root margin-capable params, or it
            // throws. Assigning layoutParams back makes the view apply the new margins.
            with(layoutParams as ViewGroup.MarginLayoutParams) {
                val horizontalMargin = layout.itemHorizontalMargin
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
                layoutParams = this
            }
        }

        // Example: showDateTime false with HiddenAuthor gives 8dp top and 0 bottom padding. Any
        // other combination gives 10dp top and 6dp bottom.
        val isCollapsed = !item.showDateTime && item.authorData !is ChatItem.SectionHeader.HeaderAuthor.NamedAuthor
        with(binding.root) {
            val paddingTop = if (isCollapsed) dpToPx(8) else dpToPx(10)
            val paddingBottom = if (isCollapsed) 0 else dpToPx(6)
            setPadding(0, paddingTop, 0, paddingBottom)
        }

        // This when is used as an expression without an else, so it must cover every HeaderAuthor
        // subtype. A new subtype has to be handled here.
        val (displayName, authorId, showAuthor) = when (item.authorData) {
            ChatItem.SectionHeader.HeaderAuthor.HiddenAuthor -> Triple(null, null, false)
            is ChatItem.SectionHeader.HeaderAuthor.NamedAuthor -> Triple(
                item.authorData.displayName,
                item.authorData.authorId,
                true
            )
        }

        with(binding.authorLinearLayout) {
            isVisible = showAuthor
        }

        with(binding.labelText) {
            text = displayName
            setTextColor(theme.colorsConfig.authorNameTextColor)
        }

        // The avatar is hidden for a null or blank authorId. authorId is still handed to Coil as
        // the image source, crossfaded and cropped to a circle.
        with(binding.iconView) {
            isVisible = !authorId.isNullOrBlank()
            load(authorId) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
        }


        // The date text is always set, and only its visibility follows showDateTime.
        with(binding.headerText) {
            isVisible = item.showDateTime

            val timestamp = item.timestampMillis
            val now = System.currentTimeMillis()
            // The Calendar only turns the millis into a Date for the formatter, using the default
            // time zone.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            // Same-day timestamps use the short format, older ones the full one
            val formatter = if (DateUtils.isSameDay(timestamp, now)) DateUtils.timeFormat else DateUtils.dateTimeFormat
            val formattedTime = formatter.format(calendar.time)

            text = formattedTime
            setTextColor(theme.colorsConfig.dateTextColor)

        }

    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
