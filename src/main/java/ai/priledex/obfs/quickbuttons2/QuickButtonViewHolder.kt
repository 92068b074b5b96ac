/*
 * Binds one quick button into its QuickButtonView: it sets the caption, sends clicks to the
 * holder's handler and adds an end margin after every button but the last.
 */
package ai.priledex.obfs.quickbuttons2

import ai.priledex.obfs.chat.QuickButtonView
import ai.priledex.obfs.model2.ChatItemQuickButton
import ai.priledex.view.DensityUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class QuickButtonViewHolder(itemView: QuickButtonView, private val onQuickButtonClick: (ChatItemQuickButton) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        private fun handleClick(
            holder: QuickButtonViewHolder,
            quickButton: ChatItemQuickButton,
            it: View
        ) {
            holder.onQuickButtonClick(quickButton)
        }
    }

    /**
     * Gap after each button, converted once per holder from 8 dp.
     */
    private val margin = DensityUtils.dpToPx(8)

    fun bind(isLast: Boolean, quickButton: ChatItemQuickButton) {
        val button = itemView as QuickButtonView
        button.buttonText = quickButton.caption
        // Each bind replaces the listener, so a recycled holder reports the button it now shows.
        button.setOnClickListener { handleClick(this, quickButton, it) }
        button.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            // The last button gets no end margin, so no gap trails the row.
            it.marginEnd = if (isLast) 0 else margin
        }
    }
}
