package ai.priledex.obfs.storage3

import ai.priledex.obfs.model.Attachment
import ai.priledex.obfs.model.FileMediaType
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.Metadata
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The conversation's server operations. syncConversation turns the push notifications off,
 * updateConversationUser turns them on for the device token given as userId, setUserStatus
 * reports the user active or inactive, and syncConversationDelayed reads one history page older
 * than the offset given as delay.
 */
interface ConversationRepository {
    fun observeMessages(conversationId: String, userId: String): Flow<Message>
    suspend fun syncConversation(conversationId: String)
    suspend fun syncConversationDelayed(conversationId: String, delay: Long, userId: String): Attachment
    suspend fun setUserStatus(conversationId: String, isTyping: Boolean)
    suspend fun updateConversationUser(userId: String, conversationId: String)
    suspend fun sendText(conversationId: String, text: String, userId: String): Message.Text
    suspend fun sendButton(conversationId: String, buttonId: String, userId: String): Message.ButtonReply
    suspend fun sendFile(
        conversationId: String, fileName: String, file: File, mimeType: String, mediaType: FileMediaType, userId: String
    ): Message.File
    suspend fun sendReferral(conversationId: String, referralId: String)
    suspend fun sendMetadata(conversationId: String, metadata: Metadata)
    suspend fun sendContext(conversationId: String, contextId: String)
    suspend fun notifyRead(conversationId: String, timestampMillis: Long)
    suspend fun notifyDelivered(conversationId: String, timestampMillis: Long)
}
