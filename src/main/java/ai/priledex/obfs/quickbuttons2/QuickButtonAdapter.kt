/*
 * Shows the quick buttons in items in a RecyclerView. Each new holder gets a fresh
 * QuickButtonView, and each bind passes the button and whether it sits at the last position.
 */
package ai.priledex.obfs.quickbuttons2

import ai.priledex.obfs.chat.QuickButtonView
import ai.priledex.obfs.model2.ChatItemQuickButton
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class QuickButtonAdapter : RecyclerView.Adapter<QuickButtonViewHolder>() {
    val items = ArrayList<ChatItemQuickButton>()
    /**
     * Read only when a holder is created, so holders that already exist keep the handler they were
     * given.
     */
    var onItemClick: (ChatItemQuickButton) -> Unit = NoOpQuickButtonHandler

    override fun onBindViewHolder(holder: QuickButtonViewHolder, position: Int) {
        holder.bind(position == items.lastIndex, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickButtonViewHolder {
        val context = parent.context
        val view = QuickButtonView(context, null, 0)
        return QuickButtonViewHolder(view, onItemClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
