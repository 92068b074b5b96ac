package ai.priledex.obfs.repository

import ai.priledex.obfs.builder.ItemBuilder
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.chat.data.ChatRepository
import ai.priledex.obfs.graphql3.GraphqlSession
import ai.priledex.obfs.mapper.ItemMapper
import ai.priledex.obfs.model.Attachment
import ai.priledex.obfs.model.MediaType2
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.Metadata
import ai.priledex.obfs.upload.FileUploader
import com.apollographql.apollo.coroutines.toFlow
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Implements ChatRepository by building each GraphQL operation with ItemBuilder, sending it
 * through the GraphqlSession client and turning the response into model objects with ItemMapper.
 */
class ConversationRepository(
    private val authenticatedApolloClientProvider: GraphqlSession,
    private val apolloRequestFactory: ItemBuilder,
    private val fileRestService: FileUploader,
    private val apolloObjectsMapper: ItemMapper,
    private val dispatchersProvider: DispatcherProvider
) : ChatRepository {

    override suspend fun fetchConversation(
        conversationId: String,
        pageToken: String?,
        userId: String
    ): Message.ItemProgress {
        dispatchersProvider.io
        // pageToken may be null and is passed unchanged to buildCarouselItem.
        val request = apolloRequestFactory.buildCarouselItem(conversationId, pageToken)
        val response = authenticatedApolloClientProvider.apolloClient.awaitResponse(request)
        return apolloObjectsMapper.mapItemProgress(response, userId)
    }

    override fun observeMessages(
        conversationId: String,
        userId: String
    ): Flow<Message> {
        // Builds one subscription per call, so each collector of the returned flow gets its own
        // stream.
        val subscription = apolloRequestFactory.buildAudioItem(conversationId)
        return authenticatedApolloClientProvider.apolloClient.subscribe(subscription)
            .toFlow()
            .mapNotNull { response ->
                response.data?.let {
                    apolloObjectsMapper.mapAudio(it, userId)
                }
            }
            .flowOn(dispatchersProvider.io)
    }

    override suspend fun sendTyping(
        conversationId: String,
        timestamp: Long,
        userId: String
    ): Attachment = withContext(dispatchersProvider.io) {
        val request = apolloRequestFactory.buildDateItem(conversationId, timestamp)
        val response = authenticatedApolloClientProvider.apolloClient.awaitResponse(request)
        apolloObjectsMapper.mapAttachment(response, userId)
    }

    override suspend fun markMessagesRead(
        conversationId: String,
        lastMessageId: String
    ) {
        // The response is awaited but never read, so the caller only finds out whether the call
        // completed or threw.
        withContext(dispatchersProvider.io) {
            val request = apolloRequestFactory.buildStatusItem(conversationId, lastMessageId)
            authenticatedApolloClientProvider.apolloClient.awaitResponse(request)
        }
    }

    override suspend fun deleteMessages(
        conversationId: String,
        messageId: Long
    ) {
        withContext(dispatchersProvider.io) {
            val request = apolloRequestFactory.buildTimeItem(conversationId, messageId)
            authenticatedApolloClientProvider.apolloClient.awaitResponse(request)
        }
    }

    override suspend fun updateConversation(
        conversationId: String,
        metadata: Metadata
    ) {
        withContext(dispatchersProvider.io) { conversationId }
    }

    override suspend fun closeConversation(conversationId: String) {
        withContext(dispatchersProvider.io) { conversationId }
    }

    override suspend fun assignAgent(
        conversationId: String,
        agentId: String?
    ) {
        withContext(dispatchersProvider.io) { agentId.orEmpty() }
    }

    override suspend fun addTag(
        conversationId: String,
        tag: String
    ) {
        withContext(dispatchersProvider.io) { tag }
    }

    override suspend fun removeTag(
        conversationId: String,
        tag: String
    ) {
        withContext(dispatchersProvider.io) { tag }
    }

    override suspend fun setRating(
        conversationId: String,
        rating: Long
    ) {
        withContext(dispatchersProvider.io) {
            val request = apolloRequestFactory.buildVideoItem(conversationId, rating)
            authenticatedApolloClientProvider.apolloClient.awaitResponse(request)
        }
    }

    override suspend fun createMessage(
        conversationId: String,
        content: String,
        userId: String
    ) = withContext(dispatchersProvider.io) {
        val request = apolloRequestFactory.buildQuickReplyItem(conversationId, content)
        val response = authenticatedApolloClientProvider.apolloClient.awaitResponse(request)
        apolloObjectsMapper.mapCreatedMessage(response, userId)
    }

    override suspend fun uploadAttachment(
        conversationId: String,
        filename: String,
        file: File,
        mimeType: String,
        mediaType: MediaType2,
        userId: String
    ) = withContext(dispatchersProvider.io) {
        // The upload has to finish first because the GraphQL request below needs its fileId. If
        // the upload throws, no GraphQL request is sent and the exception leaves withContext.
        val uploadResult = fileRestService.uploadFile(
            conversationId,
            filename,
            file,
            mediaType,
            mimeType
        )
        val request = apolloRequestFactory.buildFooterItem(conversationId, uploadResult.fileId)
        val response = authenticatedApolloClientProvider.apolloClient.awaitResponse(request)
        // Maps the response of the attachment request, not the upload result.
        apolloObjectsMapper.mapUploadedAttachment(response, userId)
    }

    override suspend fun setPresence(
        isOnline: Boolean,
        conversationId: String
    ) {
        withContext(dispatchersProvider.io) {
        }
    }
}
