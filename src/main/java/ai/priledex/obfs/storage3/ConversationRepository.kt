package ai.priledex.obfs.storage3

import ai.priledex.obfs.model.Message2
import kotlinx.coroutines.flow.Flow

interface ConversationRepository {
    fun observeMessages(conversationId: String, userId: String): Flow<Message2>
    suspend fun syncConversation(conversationId: String)
    suspend fun syncConversationDelayed(conversationId: String, delay: Long, userId: String)
    suspend fun setUserStatus(conversationId: String, isTyping: Boolean)
    suspend fun updateConversationUser(userId: String, conversationId: String)
}
