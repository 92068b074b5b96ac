package ai.priledex.obfs.quickbuttons

import ai.priledex.Priledex
import ai.priledex.obfs.binding.RecyclerBinding
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.model2.ChatItemQuickButton
import ai.priledex.obfs.quickbuttons2.QuickButtonAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for quick buttons chat messages.
 */
internal class QuickButtonsViewHolder(
    val binding: RecyclerBinding,
    /**
     * On quick button click event, it activates when a user clicks on one of the quick buttons
     */
    internal val onQuickButtonClick: (ChatItem.ChatMessage, ChatItemQuickButton) -> Unit,
    private val messageBubbleClicked: (ChatItem.ChatMessage) -> Unit
) :
    RecyclerView.ViewHolder(binding.rootLayout) {

    val colorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    val bubbleStyler by lazy {
        Priledex.dependencies.bubbleStyler
    }

    /**
     * Runs once per holder, so recycled holders keep this layout manager and adapter across binds.
     */
    init {
        // Tells the list that changes to its contents never change its own size, so it can skip
        // resizing itself.
        binding.recyclerList.setHasFixedSize(true)
        // Horizontal and not reversed: buttons run left to right and scroll sideways.
        binding.recyclerList.layoutManager = LinearLayoutManager(
            binding.recyclerList.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerList.adapter = QuickButtonAdapter()
    }

    /**
     * Binds a new [ChatItem.ChatMessage.QuickButtonsMessage] to this [RecyclerView.ViewHolder].
     */
    fun bindItem(item: ChatItem.ChatMessage.QuickButtonsMessage) {
        // Replaced on each bind so clicks report the message now bound.
        binding.badgeFrame.setOnClickListener {
            messageBubbleClicked(item)
        }
    }
}
