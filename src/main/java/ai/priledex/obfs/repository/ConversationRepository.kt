/*
 * Serves chat conversations over GraphQL. Each suspend method runs inside withContext on the IO
 * dispatcher. Most of them build one operation with the request factory, await it on the
 * authenticated client and, when a model is returned, map the response for the given userId.
 * observeMessages instead returns a flow over a subscription. Sending a file takes two steps: an
 * upload through FileUploader, then a mutation that names the returned file id. The two sync
 * operations hand the repository itself to chat.data coroutines rather than sending a request
 * here.
 */
package ai.priledex.obfs.repository

import ai.priledex.obfs.builder.ApolloRequestFactory
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider
import ai.priledex.obfs.mapper.ApolloObjectsMapper
import ai.priledex.obfs.model.Attachment
import ai.priledex.obfs.model.FileMediaType
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.Metadata
import ai.priledex.obfs.storage3.ConversationRepository as ConversationOperations
import ai.priledex.obfs.upload.FileUploader
import com.apollographql.apollo.coroutines.toFlow
import java.io.File
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Implements the conversation operations by building each GraphQL operation with ApolloRequestFactory,
 * sending it through the AuthenticatedApolloClientProvider client and turning the response into model objects with
 * ApolloObjectsMapper.
 */
class ConversationRepository(
    private val authenticatedApolloClientProvider: AuthenticatedApolloClientProvider,
    private val apolloRequestFactory: ApolloRequestFactory,
    private val fileRestService: FileUploader,
    private val apolloObjectsMapper: ApolloObjectsMapper,
    private val dispatchersProvider: DispatcherProvider
) : ConversationOperations {

    /** The builder and client the notification coroutines of chat.data read. */
    internal val requestFactory: ApolloRequestFactory get() = apolloRequestFactory
    internal val apolloClientProvider: AuthenticatedApolloClientProvider get() = authenticatedApolloClientProvider

    /**
     * A getter, not a stored value: the provider's apolloClient is read again on every use, so
     * each request goes through whatever client the provider holds at that moment.
     */
    private val apolloClient get() = authenticatedApolloClientProvider.apolloClient

    override suspend fun syncConversationDelayed(
        conversationId: String,
        delay: Long,
        userId: String
    ): Attachment = withContext(dispatchersProvider.io) {
        // delay is the paging offset: 0 reads the newest page.
        val request = apolloRequestFactory.createMessagesQuery(conversationId, delay)
        apolloObjectsMapper.mapMessages(apolloClient.awaitResponse(request), userId)
    }

    override fun observeMessages(
        conversationId: String,
        userId: String
    ): Flow<Message> {
        val subscription = apolloRequestFactory.createNewMessageSubscription(conversationId)
        // flowOn below moves the subscription and the mapping onto the IO dispatcher, while the
        // collector keeps its own context.
        return apolloClient.subscribe(subscription)
            .toFlow()
            .mapNotNull { response ->
                response.data?.let {
                    // Responses with null data are skipped, and so is any null the mapper returns,
                    // so the flow emits only mapped messages.
                    apolloObjectsMapper.mapNewMessage(it, userId)
                }
            }
            .flowOn(dispatchersProvider.io)
    }

    override suspend fun syncConversation(conversationId: String) {
        withContext(dispatchersProvider.io) {
            // The repository passes itself and the conversation id, and run() is started from the
            // IO dispatcher like the other calls.
            ai.priledex.chat.data.FetchConfigurationCoroutine(this@ConversationRepository, conversationId).run()
        }
    }

    override suspend fun updateConversationUser(userId: String, conversationId: String) {
        withContext(dispatchersProvider.io) {
            // Arguments arrive as userId then conversationId but are passed on as conversationId
            // then userId; keep that order if either signature changes.
            ai.priledex.chat.data.FetchRelatedChatItemCoroutine(this@ConversationRepository, conversationId, userId).run()
        }
    }

    override suspend fun setUserStatus(conversationId: String, isTyping: Boolean) {
        withContext(dispatchersProvider.io) {
            // true sends the active mutation and false the inactive one; the response is awaited
            // but neither returned nor checked.
            if (isTyping) {
                apolloClient.awaitResponse(apolloRequestFactory.createActiveMutation(conversationId))
            } else {
                apolloClient.awaitResponse(apolloRequestFactory.createInactiveMutation(conversationId))
            }
        }
    }

    override suspend fun sendText(
        conversationId: String,
        text: String,
        userId: String
    ): Message.Text = withContext(dispatchersProvider.io) {
        val request = apolloRequestFactory.createSendTextMutation(conversationId, text)
        apolloObjectsMapper.mapSendText(apolloClient.awaitResponse(request), userId)
    }

    override suspend fun sendButton(
        conversationId: String,
        buttonId: String,
        userId: String
    ): Message.ButtonReply = withContext(dispatchersProvider.io) {
        val request = apolloRequestFactory.createSendButtonMutation(conversationId, buttonId)
        apolloObjectsMapper.mapSendButton(apolloClient.awaitResponse(request), userId)
    }

    override suspend fun sendFile(
        conversationId: String,
        fileName: String,
        file: File,
        mimeType: String,
        mediaType: FileMediaType,
        userId: String
    ): Message.File = withContext(dispatchersProvider.io) {
        // The upload comes first because the mutation needs its fileId; if uploadFile throws, no
        // message mutation is sent. mediaType and mimeType are passed in the reverse of this
        // method's parameter order.
        val uploadResult = fileRestService.uploadFile(conversationId, fileName, file, mediaType, mimeType)
        val request = apolloRequestFactory.createSendFileMutation(conversationId, uploadResult.fileId)
        // Maps the response of the file message, not the upload result.
        apolloObjectsMapper.mapSendFile(apolloClient.awaitResponse(request), userId)
    }

    override suspend fun sendReferral(conversationId: String, referralId: String) {
        withContext(dispatchersProvider.io) {
            // Like sendMetadata, sendContext and both notify calls, this awaits the mutation and
            // drops the response, so callers see a failure only if awaitResponse throws.
            apolloClient.awaitResponse(apolloRequestFactory.createSendReferralMutation(conversationId, referralId))
        }
    }

    override suspend fun sendMetadata(conversationId: String, metadata: Metadata) {
        withContext(dispatchersProvider.io) {
            apolloClient.awaitResponse(apolloRequestFactory.createMetadataMutation(conversationId, metadata))
        }
    }

    override suspend fun sendContext(conversationId: String, contextId: String) {
        withContext(dispatchersProvider.io) {
            apolloClient.awaitResponse(apolloRequestFactory.createContextMutation(conversationId, contextId))
        }
    }

    override suspend fun notifyRead(conversationId: String, timestampMillis: Long) {
        withContext(dispatchersProvider.io) {
            // The timestamp goes to the factory as given, in milliseconds; no rounding or unit
            // conversion happens in this class.
            apolloClient.awaitResponse(apolloRequestFactory.createReadMutation(conversationId, timestampMillis))
        }
    }

    override suspend fun notifyDelivered(conversationId: String, timestampMillis: Long) {
        withContext(dispatchersProvider.io) {
            // Same shape as notifyRead, differing only in which mutation the factory builds.
            apolloClient.awaitResponse(apolloRequestFactory.createDeliveredMutation(conversationId, timestampMillis))
        }
    }
}
