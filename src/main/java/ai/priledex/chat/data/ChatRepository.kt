package ai.priledex.chat.data

import ai.priledex.obfs.builder.ItemBuilder
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.graphql3.ApolloSessionHolder
import ai.priledex.obfs.mapper.ItemMapper
import ai.priledex.obfs.model.Attachment
import ai.priledex.obfs.storage3.MessageUploader
import kotlinx.coroutines.withContext

/**
 * Each call builds a request, awaits it on the notAuthenticated client, then maps the response.
 */
internal class ChatRepository(
    private val notAuthenticatedApolloClientProvider: ApolloSessionHolder,
    private val apolloRequestFactory: ItemBuilder,
    private val apolloObjectsMapper: ItemMapper,
    private val dispatchersProvider: DispatcherProvider
) : MessageUploader {

    /**
     * The whole build, await and map sequence runs on the io dispatcher, not the caller's.
     */
    override suspend fun uploadAttachment(
        name: String,
        attachment: Attachment
    ) = withContext(dispatchersProvider.io) {
        // The attachment's name is passed both as file id and as file name.
        val mutation = apolloRequestFactory.buildLinkItem(
            localFileName = name,
            fileId = attachment.name,
            fileName = attachment.name,
            mimeType = attachment.mimeType
        )
        // awaitResponse suspends; if it throws, nothing is mapped and the exception reaches the
        // caller.
        val response = notAuthenticatedApolloClientProvider.apolloClient.awaitResponse(mutation)
        apolloObjectsMapper.mapResponse(response)
    }

    override suspend fun sendMessage(message: String) =
        withContext(dispatchersProvider.io) {
            val mutation = apolloRequestFactory.buildFileItem(message)
            val response = notAuthenticatedApolloClientProvider.apolloClient.awaitResponse(mutation)
            apolloObjectsMapper.mapResponse(response)
        }


    override suspend fun createConversation(
        file: String,
        name: String,
        type: String,
        size: String
    ) = withContext(dispatchersProvider.io) {
        // The four strings are passed positionally in this order; swapping arguments silently
        // changes the request.
        val mutation = apolloRequestFactory.buildButtonItem(file, name, type, size)
        val response = notAuthenticatedApolloClientProvider.apolloClient.awaitResponse(mutation)
        apolloObjectsMapper.mapResponse(response)
    }

}
