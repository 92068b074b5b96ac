package ai.priledex.obfs.storage3

interface ConversationRepository {
    suspend fun syncConversation(conversationId: String)
    suspend fun syncConversationDelayed(conversationId: String, delay: Long, userId: String)
    suspend fun setUserStatus(conversationId: String, isTyping: Boolean)
    suspend fun updateConversationUser(userId: String, conversationId: String)
}
