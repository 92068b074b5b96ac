package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileHelper
import ai.priledex.obfs.flags.BooleanProvider
import ai.priledex.obfs.flags.FlowProvider
import ai.priledex.obfs.flags.InternetConnectionStatusChecker
import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.Metadata
import ai.priledex.obfs.storage3.ChatStateCache
import ai.priledex.obfs.storage3.ConversationRepository
import java.io.File

/*
 * The chat's send, notify and file use cases. Each one that talks to the server takes the
 * conversation and user ids from a profile fetch of the session, as the use cases beside it do.
 */

class SendTextUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /** Sends [text] and returns the text message as the server stored it. */
    suspend fun getProgress(text: String): Message.Text {
        val sessionData = sessionDataProvider.fetchProfile()
        return conversationRepository.sendText(sessionData.conversationId, text, sessionData.userId)
    }
}

class SendButtonUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /** Sends the answer by the button [buttonId] and returns the stored answer. */
    suspend fun getStatus(buttonId: String): Message.ButtonReply {
        val sessionData = sessionDataProvider.fetchProfile()
        return conversationRepository.sendButton(sessionData.conversationId, buttonId, sessionData.userId)
    }
}

class SendFileUseCase(
    val conversationRepository: ConversationRepository,
    val sessionDataProvider: SessionDataProvider,
    val fileHelper: FileHelper
) {
    /** Uploads [file] under [fileName] and returns the file message the server stored. */
    suspend fun getTimestamp(file: File, fileName: String): Message.File {
        val sessionData = sessionDataProvider.fetchProfile()
        val mediaType = fileHelper.openSource(file)
        return conversationRepository.sendFile(
            sessionData.conversationId, fileName, file, mediaType.mimeType, mediaType, sessionData.userId
        )
    }
}

class SendInitialReferralUseCase(
    val configurationRepository: ChatStateCache,
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /** Sends the configured referral, if any, to open the conversation with it. */
    suspend fun sendInitialReferral() {
        val referral = configurationRepository.chatState?.conversationInitReferral ?: return
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.sendReferral(sessionData.conversationId, referral)
    }
}

class MetadataSender(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    suspend fun sendMetadata(metadata: Metadata) {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.sendMetadata(sessionData.conversationId, metadata)
    }
}

class ContextSetter(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    suspend fun setContext(contextId: String) {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.sendContext(sessionData.conversationId, contextId)
    }
}

class NotifyMessageReadUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /** Reports every message up to [timestampMillis] as read. */
    suspend fun notifyRead(timestampMillis: Long) {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.notifyRead(sessionData.conversationId, timestampMillis)
    }
}

class NotifyMessageDeliveredUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /** Reports every message up to [timestampMillis] as delivered. */
    suspend fun notifyDelivered(timestampMillis: Long) {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.notifyDelivered(sessionData.conversationId, timestampMillis)
    }
}

class GetFileNameUseCase(val fileHelper: FileHelper) {
    fun getFileName(contentUri: ContentUri): String? = fileHelper.getKey(contentUri)
}

class GetFileTypeUseCase(val fileHelper: FileHelper) {
    fun getFileType(contentUri: ContentUri) = fileHelper.getSource(contentUri)
}

class GetFileDimensionsUseCase(val fileHelper: FileHelper) {
    fun getFileDimensions(contentUri: ContentUri) = fileHelper.getMetadata(contentUri)
}

class RemoveFileUseCase(val fileHelper: FileHelper) {
    /** Deletes the local copy [file]; false when it is already gone. */
    fun delete(file: File): Boolean = fileHelper.exists(file) && file.delete()
}

class CheckDownloadDirectoryPermissionsUseCase(val permissionsChecker: BooleanProvider) {
    fun hasPermissions(): Boolean = permissionsChecker.value
}

class CheckInternetConnectionStatusUseCase(val connectionChecker: InternetConnectionStatusChecker)

class SubscribeToWebSocketConnectionStatusChangesUseCase(val monitor: FlowProvider)
