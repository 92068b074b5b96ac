package ai.priledex.obfs.storage3

import ai.priledex.obfs.model.Credentials

/**
 * Signs the chat user up and in; each call suspends until the server has answered.
 */
interface MessageUploader {
    /** Signs in with the credentials from sign-up and returns the session token. */
    suspend fun uploadAttachment(instanceId: String, credentials: Credentials): String

    /** Creates an anonymous user of the instance; the credentials hold its id and password. */
    suspend fun sendMessage(instanceId: String): Credentials

    /** Signs in the host app's user with its JWT and returns the session token. */
    suspend fun createConversation(instanceId: String, userId: String, conversationId: String, token: String): String
}
