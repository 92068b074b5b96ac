/*
 * Every change the controller makes goes into SessionStore, whose stateFlow is the exposed
 * messages stream. connect starts three independent coroutines in scope: the history load plus
 * referral, the new-message collector, and the connection-state watcher. disconnect resets that
 * scope and the typing scope. Each send saves a placeholder with a fresh local id and UPLOADING
 * status, then launches the network work. The helper classes (SendTextAction, SendButtonAction,
 * UploadFileAndSend and the error handlers) receive the controller itself and use its internal
 * fields. ItemOrdering, defined below, is the reload that clearCache runs.
 */
package ai.priledex.obfs.messaging

import ai.priledex.PriledexLogger
import ai.priledex.messages.AddMissingMessages.MessageOrderComparator
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.errors.ErrorSource
import ai.priledex.obfs.identifiers.IdGenerator
import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.ConversationState
import ai.priledex.obfs.model.FileDownloadInfo
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.ErrorType
import ai.priledex.obfs.model.FileMediaType
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.repository.ChatRepository
import ai.priledex.obfs.storage.SessionStore
import ai.priledex.obfs.usecase.CheckInternetConnectionStatusUseCase
import ai.priledex.obfs.usecase.ConversationSyncContext
import ai.priledex.obfs.usecase.FileCacheUseCase
import ai.priledex.obfs.usecase.GetFileDimensionsUseCase
import ai.priledex.obfs.usecase.GetFileNameUseCase
import ai.priledex.obfs.usecase.GetFileTypeUseCase
import ai.priledex.obfs.usecase.NotifyMessageDeliveredUseCase
import ai.priledex.obfs.usecase.NotifyMessageReadUseCase
import ai.priledex.obfs.usecase.RemoveFileUseCase
import ai.priledex.obfs.usecase.ScheduledConversationSyncJob
import ai.priledex.obfs.usecase.SendButtonUseCase
import ai.priledex.obfs.usecase.SendFileUseCase
import ai.priledex.obfs.usecase.SendInitialReferralUseCase
import ai.priledex.obfs.usecase.SendTextUseCase
import ai.priledex.obfs.usecase.SubscribeToWebSocketConnectionStatusChangesUseCase
import ai.priledex.obfs.usecase.SubscriptionUseCase
import ai.priledex.obfs.util.SdkScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The chat's controller: sends what the user writes, picks or taps, keeps the conversation in the
 * session store and follows the server's new messages and the connection. A message sent from
 * this device is shown at once under a local id and replaced by the server's copy when it
 * answers; a failed send marks it with an error.
 */
class ChatController(
    internal val sessionStore: SessionStore,
    internal val textRepository: SendTextUseCase,
    private val subscribeToNewMessagesUseCase: SubscriptionUseCase,
    private val sendInitialReferralUseCase: SendInitialReferralUseCase,
    private val getConversationHistoryUseCase: ConversationSyncContext,
    internal val fileRepository: SendFileUseCase,
    internal val buttonRepository: SendButtonUseCase,
    private val createTempFileUseCase: FileCacheUseCase,
    private val idGenerator: IdGenerator,
    private val getFileNameUseCase: GetFileNameUseCase,
    private val getFileTypeUseCase: GetFileTypeUseCase,
    private val getFileDimensionsUseCase: GetFileDimensionsUseCase,
    removeFileUseCase: RemoveFileUseCase,
    private val notifyMessageReadUseCase: NotifyMessageReadUseCase,
    private val notifyMessageDeliveredUseCase: NotifyMessageDeliveredUseCase,
    internal val errorHandler: ErrorSource,
    internal val connection: SubscribeToWebSocketConnectionStatusChangesUseCase,
    private val checkInternetConnectionStatusUseCase: CheckInternetConnectionStatusUseCase,
    internal val dispatcherProvider: DispatcherProvider,
) : ChatRepository {

    /** The local files of uploads, reached as fileStorage.files. */
    internal class FileStorage(val files: RemoveFileUseCase)

    /**
     * Wraps removeFileUseCase so helpers given the controller can reach it.
     */
    internal val fileStorage = FileStorage(removeFileUseCase)
    internal val store: SessionStore get() = sessionStore
    internal val scope = SdkScope(dispatcherProvider.io)
    /**
     * A second IO scope, kept apart from scope; disconnect resets both.
     */
    internal val typingIndicator = SdkScope(dispatcherProvider.io)
    /**
     * Stays false until a newest history page has been merged, and goes back to false on
     * disconnect; fetchStatus reads it.
     */
    internal val connectedState = MutableStateFlow(false)
    /**
     * Holds the reload started by clearCache; each clearCache and each disconnect cancels the
     * previous one, so at most one runs.
     */
    internal var retryJob: Job? = null
    /**
     * Starts at TYPING_TIMEOUT_MILLIS (10 s); setPollInterval overwrites it, and TypingTimeout
     * waits this long.
     */
    internal var typingTimeoutMillis = TYPING_TIMEOUT_MILLIS

    override val messages: Flow<ConversationState> get() = sessionStore.stateFlow
    override val connectionState: MutableStateFlow<Boolean> get() = connectedState

    /**
     * Reads the newest history page; with an older page left, scroll is true. Its messages not
     * shown yet join the shown ones, all in time order.
     */
    internal suspend fun loadNewestPage() {
        val page = ScheduledConversationSyncJob(getConversationHistoryUseCase, 0L).run()
        val history = sessionStore.sortItems(page.messages)
        sessionStore.stateFlow.update { old ->
            val added = history.filter { h -> old.messages.none { it.id == h.id } }
            // The first argument tells whether an older page exists (nextPage is not null); the
            // merged list is re-sorted, so live and history messages interleave by
            // MessageOrderComparator.
            ConversationState(page.nextPage != null, (old.messages + added).sortedWith(MessageOrderComparator()))
        }
        connectedState.value = true
        // Reports the newest stored message's time as delivered; with an empty store there is no
        // call.
        sessionStore.currentItem()?.let { notifyMessageDeliveredUseCase.notifyDelivered(it.timestampMillis) }
    }

    /**
     * The coroutines fail independently. The referral is sent only after history loaded, because
     * both run inside one runCatching; a failure in either emits CHAT_HISTORY_DOWNLOAD_ERROR.
     */
    override fun connect() {
        scope.launch {
            runCatching {
                loadNewestPage()
                sendInitialReferralUseCase.sendInitialReferral()
            }.onFailure {
                PriledexLogger.d("chat history not loaded", it)
                errorHandler.emitError(ErrorType.CHAT_HISTORY_DOWNLOAD_ERROR)
            }
        }
        scope.launch {
            val onMessage = IncomingMessageHandler(this@ChatController)
            subscribeToNewMessagesUseCase.subscriptionManager.events.collect { message ->
                onMessage(message)
                // Typing indicators are not reported as delivered, and a failing delivery notice
                // is swallowed so collection keeps going.
                if (message !is Message.TypingOn) {
                    runCatching { notifyMessageDeliveredUseCase.notifyDelivered(message.timestampMillis) }
                }
            }
        }
        scope.launch {
            // A fresh flag for each connect call, shared by the handler across every connection
            // state it receives.
            val errorSent = Ref.BooleanRef()
            val handler = ConnectionStateHandler(errorSent, this@ChatController)
            ConnectionStateFlow(this@ChatController)().collect { handler(it) }
        }
    }

    /**
     * Resetting scope cancels the connect coroutines and any sends still running. connectedState
     * is cleared last.
     */
    override fun disconnect() {
        retryJob?.cancel()
        typingIndicator.reset()
        scope.reset()
        connectedState.value = false
    }

    /**
     * Despite its name, this clears nothing: it reloads and merges the newest history page,
     * cancelling any reload still running.
     */
    override fun clearCache() {
        retryJob?.cancel()
        retryJob = scope.launch { ItemOrdering(this@ChatController).invoke(this) }
    }

    /**
     * Only sets the typing timeout used by TypingTimeout.
     */
    override fun setPollInterval(intervalMs: Long) {
        typingTimeoutMillis = intervalMs
    }

    override suspend fun sendText(text: String) {
        val localId = idGenerator.getId()
        // Saved before the launch so the message shows at once. The local id serves as both ids
        // until the server copy replaces it. The timestamp comes from the device clock.
        sessionStore.saveItem(
            Message.Text(
                localId, localId, Author.NoContent, System.currentTimeMillis(), MessageStatus.UPLOADING, text = text,
            )
        )
        scope.launch {
            // SendTextAction sends its chatId and files the answer under its text: the local id.
            runCatching { SendTextAction(this@ChatController, text, localId).invoke() }
                .onFailure { SendTextError(this@ChatController, localId).invoke(it) }
        }
    }

    override suspend fun sendReply(parentMessageId: String, content: String) {
        val localId = idGenerator.getId()
        sessionStore.saveItem(
            Message.ButtonReply(
                localId, localId, Author.NoContent, System.currentTimeMillis(), MessageStatus.UPLOADING,
                buttonCaption = content, buttonId = parentMessageId,
            )
        )
        scope.launch {
            // A failed button reply goes through the same SendTextError handling as text, keyed by
            // the local id.
            runCatching { SendButtonAction(this@ChatController, parentMessageId, localId).invoke() }
                .onFailure { SendTextError(this@ChatController, localId).invoke(it) }
        }
    }

    override suspend fun sendMessage(content: ContentUri) {
        val localId = idGenerator.getId()
        // Falls back to the local id when no file name can be found.
        val fileName = getFileNameUseCase.getFileName(content) ?: localId
        // Runs before the placeholder is saved, so if it throws, nothing is saved and the
        // exception reaches the caller.
        val file = createTempFileUseCase.fileHelper.getFile(content)
        // fileUrl stays empty until the server answers; the status is DOWNLOAD_COMPLETED because
        // the content is already on the device.
        sessionStore.saveItem(
            Message.File(
                localId, localId, Author.NoContent, System.currentTimeMillis(), MessageStatus.UPLOADING,
                fileId = localId, fileName = fileName, fileUrl = "", contentUri = content,
                fileType = getFileTypeUseCase.getFileType(content), downloadStatus = DownloadState.DOWNLOAD_COMPLETED,
                dimensions = getFileDimensionsUseCase.getFileDimensions(content),
            )
        )
        scope.launch {
            // On failure CleanupFileOnError gets the temporary file together with the local id.
            runCatching { UploadFileAndSend(this@ChatController, file, fileName, localId).invoke() }
                .onFailure { CleanupFileOnError(this@ChatController, localId, file).invoke(it) }
        }
    }

    override suspend fun editMessage(messageId: String, newContent: ContentUri) {
        // Attaches local content to the message and marks it as downloaded.
        sessionStore.addContent(messageId, DownloadState.DOWNLOAD_COMPLETED, newContent)
    }

    /**
     * Both this and archiveThread only change downloadStatus, matching the given id against
     * fileId, not the message id.
     */
    override suspend fun deleteMessage(messageId: String) = setDownloadState(messageId, DownloadState.TO_DOWNLOAD)

    override suspend fun archiveThread(threadId: String) = setDownloadState(threadId, DownloadState.DOWNLOADING)

    override suspend fun fetchThread(threadId: String): FileDownloadInfo? =
        fileMessages().firstOrNull { it.fileId == threadId }?.let {
            // The mime type comes from the FileMediaType at the same ordinal as fileType, so the
            // two enums must list matching constants in the same order; a null fileName becomes an
            // empty string.
            FileDownloadInfo(it.fileId, it.fileName.orEmpty(), it.fileUrl, FileMediaType.values()[it.fileType.ordinal].mimeType)
        }

    override suspend fun markAsRead(threadId: String) {
        // Reports the newest stored message's time as read; nothing happens with an empty store.
        sessionStore.currentItem()?.let { notifyMessageReadUseCase.notifyRead(it.timestampMillis) }
    }

    override suspend fun fetchStatus(threadId: String): Boolean =
        connectedState.value && checkInternetConnectionStatusUseCase.connectionChecker.isEnabled

    override suspend fun deleteThread(threadId: String) {
        // Resets the local conversation to its initial state; nothing is sent to the server.
        sessionStore.stateFlow.value = ConversationState.initial()
    }

    private fun fileMessages() = sessionStore.stateFlow.value.messages.filterIsInstance<Message.File>()

    /**
     * Changes every File whose fileId matches and leaves other messages as they are; with no
     * match, the state gets an equal copy of the list.
     */
    private fun setDownloadState(fileId: String, state: DownloadState) {
        sessionStore.stateFlow.update { conversation ->
            conversation.copy(messages = conversation.messages.map {
                if (it is Message.File && it.fileId == fileId) it.copy(downloadStatus = state) else it
            })
        }
    }

    internal companion object {
        const val TYPING_TIMEOUT_MILLIS = 10_000L
    }
}

/** Reloads the newest history page after the connection came back. */
internal class ItemOrdering(private val controller: ChatController) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Failure handling matches connect: the failure is logged and CHAT_HISTORY_DOWNLOAD_ERROR
        // is emitted.
        runCatching { controller.loadNewestPage() }.onFailure {
            PriledexLogger.d("chat history not reloaded", it)
            controller.errorHandler.emitError(ErrorType.CHAT_HISTORY_DOWNLOAD_ERROR)
        }
    }
}

/** Removes the typing indicator when no message followed it in time. */
internal class TypingTimeout(private val controller: ChatController) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reads the timeout when the wait starts; cancelling the running scope during the delay
        // skips the clearing.
        delay(controller.typingTimeoutMillis)
        controller.sessionStore.clearAll()
    }
}
