/*
 * Sends three unauthenticated GraphQL mutations behind the MessageUploader contract: a password
 * sign-in, a sign-up and a JWT sign-in. Each method moves to the provider's io dispatcher and asks
 * the request factory for a mutation. It sends that mutation through the unauthenticated Apollo
 * client with awaitResponse and hands the response to the mapper. The class keeps no state between
 * calls, so the methods can be called in any order. Both sign-in paths end in mapSignInToken,
 * while sign-up ends in mapSignUp.
 */
package ai.priledex.chat.data

import ai.priledex.obfs.builder.ApolloRequestFactory
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.graphql3.NotAuthenticatedApolloClientProvider
import ai.priledex.obfs.mapper.ApolloObjectsMapper
import ai.priledex.obfs.model.Credentials
import ai.priledex.obfs.repository.awaitResponse
import ai.priledex.obfs.storage3.MessageUploader
import kotlinx.coroutines.withContext

internal class ChatRepository(
    private val notAuthenticatedApolloClientProvider: NotAuthenticatedApolloClientProvider,
    private val apolloRequestFactory: ApolloRequestFactory,
    private val apolloObjectsMapper: ApolloObjectsMapper,
    private val dispatchersProvider: DispatcherProvider
) : MessageUploader {

    /**
     * Password sign-in: the factory receives credentials.userId in two argument positions, then
     * credentials.token, and the mapped sign-in token is returned.
     */
    override suspend fun uploadAttachment(
        instanceId: String,
        credentials: Credentials
    ) = withContext(dispatchersProvider.io) {
        // The user id is sent as the author and the password from sign-up as its secret.
        val mutation = apolloRequestFactory.createPasswordSignInMutation(
            instanceId,
            credentials.userId,
            credentials.userId,
            credentials.token
        )
        val response = notAuthenticatedApolloClientProvider.apolloClient.awaitResponse(mutation)
        apolloObjectsMapper.mapSignInToken(response)
    }

    /**
     * Builds a sign-up mutation from instanceId alone and returns whatever mapSignUp makes of the
     * response.
     */
    override suspend fun sendMessage(instanceId: String) =
        withContext(dispatchersProvider.io) {
            val mutation = apolloRequestFactory.createSignUpMutation(instanceId)
            val response = notAuthenticatedApolloClientProvider.apolloClient.awaitResponse(mutation)
            apolloObjectsMapper.mapSignUp(response)
        }


    /**
     * JWT sign-in: all four arguments go to the factory in their declared order, and the response
     * is mapped just as on the password path.
     */
    override suspend fun createConversation(
        instanceId: String,
        userId: String,
        conversationId: String,
        token: String
    ) = withContext(dispatchersProvider.io) {
        val mutation = apolloRequestFactory.createJwtSignInMutation(instanceId, userId, conversationId, token)
        val response = notAuthenticatedApolloClientProvider.apolloClient.awaitResponse(mutation)
        apolloObjectsMapper.mapSignInToken(response)
    }

}
