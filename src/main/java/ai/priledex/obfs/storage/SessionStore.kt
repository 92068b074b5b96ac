/*
 * Declares a suspending store for a conversation's Message items, with the whole ConversationState
 * exposed as a MutableStateFlow. Because holders can write that flow directly, collectors see
 * changes made outside these methods as well. The methods read, save, replace, delete, clear and
 * sort items, and update individual fields.
 */
package ai.priledex.obfs.storage

import ai.priledex.obfs.model.ConversationState
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.Message
import kotlinx.coroutines.flow.MutableStateFlow

interface SessionStore {
    /**
     * This is mutable, so holders can replace the state directly, bypassing the suspend methods.
     */
    val stateFlow: MutableStateFlow<ConversationState>

    suspend fun currentItem(): Message?

    suspend fun replaceItems(items: List<Message>, scroll: Boolean)

    suspend fun saveItem(item: Message)

    suspend fun deleteItem(itemId: String)

    suspend fun clearAll()

    /**
     * The nullable return means callers must handle a missing message.
     */
    suspend fun loadItemById(itemId: String): Message?

    suspend fun removeItem(itemId: String)

    suspend fun addContent(itemId: String, contentId: DownloadState, state: ContentUri)

    suspend fun updateStatus(payload: String, status: Message.ButtonReply)

    suspend fun updateTimestamp(chatId: String, timestamp: Message.File)

    suspend fun updateProgress(itemId: String, progress: Message.Text)

    suspend fun attachKey(uri: String)

    suspend fun detachKey(uri: String): Message?

    suspend fun sortItems(items: List<Message>): List<Message>
}
