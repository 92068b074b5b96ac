package ai.priledex.obfs.storage

import ai.priledex.obfs.model.ChatMessage
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.Message2
import kotlinx.coroutines.flow.MutableStateFlow

interface SessionStore {
    /**
     * This is mutable, so holders can replace the state directly, bypassing the suspend methods.
     */
    val stateFlow: MutableStateFlow<ChatMessage>

    suspend fun currentItem(): Message2?

    suspend fun replaceItems(items: List<Message2>, scroll: Boolean)

    suspend fun saveItem(item: Message2)

    suspend fun deleteItem(itemId: String)

    suspend fun clearAll()

    suspend fun loadItemById(itemId: String): Message2?

    suspend fun removeItem(itemId: String)

    suspend fun addContent(itemId: String, contentId: DownloadState, state: ContentUri)

    suspend fun updateStatus(payload: String, status: Message2.ItemStatus)

    suspend fun updateTimestamp(chatId: String, timestamp: Message2.ItemTimestamp)

    suspend fun updateProgress(itemId: String, progress: Message2.ItemProgress)

    suspend fun attachKey(uri: String)

    suspend fun detachKey(uri: String): Message2?

    suspend fun sortItems(items: List<Message2>): List<Message2>
}
