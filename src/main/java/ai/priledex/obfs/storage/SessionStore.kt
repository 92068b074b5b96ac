package ai.priledex.obfs.storage

import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.Message2
import kotlinx.coroutines.flow.MutableStateFlow

interface SessionStore {
    /**
     * This is mutable, so holders can replace the list directly, bypassing the suspend methods.
     */
    val state: MutableStateFlow<List<Message2>>

    suspend fun currentItem(): Message2?

    suspend fun replaceItems(itemIds: List<Message2>, clearNonFocused: Boolean = false)

    suspend fun saveItem(item: Message2)

    suspend fun deleteItem(itemId: String)

    suspend fun clearAll()

    suspend fun loadItemById(itemId: String): Message2?

    suspend fun removeItem(itemId: String)

    suspend fun addContent(itemId: String, contentId: DownloadState, state: ContentUri)
    suspend fun updateStatus(itemId: String, status: Message2.ItemStatus)
    suspend fun updateTimestamp(itemId: String, timestamp: Message2.ItemTimestamp)
    suspend fun updateProgress(itemId: String, progress: Message2.ItemProgress)

    suspend fun attachKey(uri: String)
    suspend fun detachKey(uri: String)

    /**
     * Returns the sorted list instead of changing state.
     */
    suspend fun sortItems(items: List<Message2>): List<Message2>
}
