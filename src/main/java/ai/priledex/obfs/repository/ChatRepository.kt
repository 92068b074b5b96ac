package ai.priledex.obfs.repository

import ai.priledex.obfs.model.ConversationState
import ai.priledex.obfs.model.FileDownloadInfo
import ai.priledex.obfs.model.ContentUri

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat as the screen uses it. File ids name the file messages: fetchThread reads what a
 * download needs, archiveThread marks the download running, editMessage stores the downloaded
 * copy and deleteMessage ends a download without one. sendReply answers by a button (its id and
 * caption), sendMessage sends a picked file and sendText a text.
 */
interface ChatRepository {

    val messages: Flow<ConversationState>

    suspend fun sendMessage(content: ContentUri)

    suspend fun editMessage(messageId: String, newContent: ContentUri)

    suspend fun sendReply(parentMessageId: String, content: String)

    suspend fun deleteMessage(messageId: String)

    /** Reports the conversation read up to its newest message. */
    suspend fun markAsRead(threadId: String)

    /** Whether the chat is connected. */
    suspend fun fetchStatus(threadId: String): Boolean

    suspend fun fetchThread(threadId: String): FileDownloadInfo?

    /**
     * Hands out the mutable flow, so holders can also set its value.
     */
    val connectionState: MutableStateFlow<Boolean>

    fun connect()

    fun disconnect()

    /** Reads the newest history page again, dropping what was shown. */
    fun clearCache()

    /** How long a typing indicator stays without a new message. */
    fun setPollInterval(intervalMs: Long)

    /** Forgets the messages shown. */
    suspend fun deleteThread(threadId: String)

    suspend fun archiveThread(threadId: String)

    suspend fun sendText(text: String)
}
