package ai.priledex.chat.adapter

import ai.priledex.obfs.model2.ChatItem
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their keys match, and need no rebind when the items are equal.
 */
internal object ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
}
