package ai.priledex.obfs.providers

import ai.priledex.PriledexAuthenticationType
import ai.priledex.obfs.exceptions.ConfigurationNotSetException
import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.model.SdkConfiguration
import ai.priledex.obfs.model.SessionData
import ai.priledex.obfs.model.SessionState
import ai.priledex.obfs.storage3.ChatStateCache
import ai.priledex.obfs.storage3.LocalStore
import ai.priledex.obfs.storage3.MessageUploader
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the chat session of the configured instance. An anonymous user is signed up once; its
 * credentials are stored per instance id and signed in again on each new session. A JWT user
 * signs in with the host app's token. An anonymous user's conversation has the user's id.
 */
internal class ChatStorage(
    private val configurationRepository: ChatStateCache,
    private val credentialsRepository: LocalStore,
    private val authenticationRepository: MessageUploader,
) : SessionDataProvider {

    private val mutex = Mutex()

    @Volatile
    private var session: SessionData? = null

    /** The current session, signing in first when there is none for the configured instance. */
    override suspend fun fetchProfile(): SessionData = mutex.withLock {
        val configuration = configuration()
        session?.takeIf { it.instanceId == configuration.instanceId }
            ?: signIn(configuration).also { session = it }
    }

    /** A new session, signed in afresh with the stored credentials. */
    override suspend fun fetchConfig(): SessionData = mutex.withLock {
        signIn(configuration()).also { session = it }
    }

    /**
     * Ends the session. For a given instance its stored credentials are removed too, so the next
     * session of that instance starts with a new anonymous user.
     */
    override suspend fun sendEvent(sessionState: SessionState) = mutex.withLock {
        session = null
        if (sessionState is SessionState.CurrentSession) {
            credentialsRepository.remove(sessionState.instanceId)
        }
    }

    private fun configuration(): SdkConfiguration =
        configurationRepository.chatState ?: throw ConfigurationNotSetException()

    private suspend fun signIn(configuration: SdkConfiguration): SessionData {
        val instanceId = configuration.instanceId
        return when (val authentication = configuration.authenticationType) {
            is PriledexAuthenticationType.JwtToken -> SessionData(
                instanceId,
                authentication.conversationId,
                authentication.userId,
                authenticationRepository.createConversation(
                    instanceId, authentication.userId, authentication.conversationId, authentication.token,
                ),
            )
            PriledexAuthenticationType.Anonymous -> {
                val credentials = credentialsRepository.load(instanceId)
                    ?: authenticationRepository.sendMessage(instanceId)
                        .also { credentialsRepository.store(instanceId, it) }
                SessionData(
                    instanceId,
                    credentials.userId,
                    credentials.userId,
                    authenticationRepository.uploadAttachment(instanceId, credentials),
                )
            }
        }
    }
}
