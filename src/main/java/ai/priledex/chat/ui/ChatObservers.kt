package ai.priledex.chat.ui

import ai.priledex.Priledex
import ai.priledex.PriledexLogger
import ai.priledex.PriledexUrlActionSource
import ai.priledex.chat.ui.ChatViewModel.ChatEvent
import ai.priledex.chat.ui.ChatViewModel.NotificationState
import ai.priledex.obfs.clicks.UrlClickData
import ai.priledex.obfs.model.ConversationState
import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.model.ErrorType
import ai.priledex.obfs.model.FileMediaType
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.viewmodel.launch
import ai.priledex.ui.view.NotificationBar.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow

/*
 * The sources and loops that ChatViewModel.startObservers pairs: each source gives a flow, its
 * loop collects it for as long as the view model lives.
 */

/** The conversation as the repository keeps it. */
internal fun ChatViewModel.observeMessages(): suspend () -> Flow<ConversationState> = { chatProcessor.messages }

/** Each conversation is turned into list rows; the first one marks the view model ready. */
internal fun ChatViewModel.observeMessagesLoop(): suspend (Flow<ConversationState>) -> Unit = { conversations ->
    conversations.collect { conversation ->
        ready = true
        messages.value = chatItemsMapper.listItems(conversation)
    }
}

internal fun ChatViewModel.observeLoadingState(): suspend () -> Flow<Boolean> = { isLoadingHistory }

/** Each time the history has finished loading, the user is reported active again. */
internal fun ChatViewModel.observeLoadingStateLoop(): suspend (Flow<Boolean>) -> Unit = { loading ->
    loading.drop(1).filter { isLoading -> !isLoading }.collect { startActiveUserStatusInterval() }
}

internal fun ChatViewModel.observeNotifications(): suspend () -> Flow<ErrorType> = {
    globalNotificationNotifier.errors
}

/** Every error replaces the notification shown. */
internal fun ChatViewModel.observeNotificationsLoop(): suspend (Flow<ErrorType>) -> Unit = { errors ->
    errors.collect { error -> notificationState.value = NotificationState.Visible(error.toNotification()) }
}

internal fun ChatViewModel.observeUploadState(): suspend () -> Flow<UrlClickData> = { urlClickNotifier.states }

/** A tapped link goes to the host app's url handler first, else it opens in the web browser. */
internal fun ChatViewModel.observeUploadStateLoop(): suspend (Flow<UrlClickData>) -> Unit = { clicks ->
    clicks.collect { click ->
        val source = PriledexUrlActionSource.valueOf(click.source.name)
        if (Priledex.urlHandler?.handleUrl(click.url, source) != true) {
            chatEvents.send(ChatEvent.WebBrowser(click.url))
        }
    }
}

internal fun ChatViewModel.observeErrors(): suspend () -> Flow<Unit> = { retryRequests.receiveAsFlow() }

/** A retry request (the notification's retry) checks the connection again. */
internal fun ChatViewModel.observeErrorsLoop(): suspend (Flow<Unit>) -> Unit = { retries ->
    retries.collect { retryConnection() }
}

internal fun ChatViewModel.observeUserStatus(): suspend () -> Flow<ErrorType> = { globalNotificationNotifier.errors }

/**
 * The active-status interval stops while the chat connection is lost and starts again once it is
 * restored; wasDisconnected is the state assumed before the first event.
 */
internal fun ChatViewModel.observeUserStatusLoop(wasDisconnected: Boolean): suspend (Flow<ErrorType>) -> Unit =
    { errors ->
        var disconnected = wasDisconnected
        errors.collect { error ->
            if (error == ErrorType.CHAT_CONNECTION_ERROR && !disconnected) {
                disconnected = true
                stopActiveUserStatusInterval()
            } else if (error == ErrorType.CHAT_CONNECTION_RESTORED && disconnected) {
                disconnected = false
                startActiveUserStatusInterval()
            }
        }
    }

/** A tap on a media bubble shows it; a tap on a file downloads or opens it. */
internal suspend fun ChatViewModel.onItemClick(item: ChatItem.ChatMessage) {
    when (item) {
        is ChatItem.ChatMessage.ImageFileMessage -> item.fileUrl?.let { chatEvents.send(ChatEvent.Gallery(it)) }
        is ChatItem.ChatMessage.VideoFileMessage -> item.fileUrl?.let { chatEvents.send(ChatEvent.VideoApp(it)) }
        is ChatItem.ChatMessage.GenericFileMessage -> fetchAndDownloadFile(item.fileId)
        else -> Unit
    }
}

/** The attachment picker offers every type the chat can send. */
internal fun ChatViewModel.pickAttachment() {
    val mimeTypes = FileMediaType.values().filter { it != FileMediaType.UNKNOWN }.map { it.mimeType }
    chatEvents.trySend(ChatEvent.AttachmentPicker(ArrayList(mimeTypes)))
}

internal suspend fun ChatViewModel.sendText(text: String) {
    chatProcessor.sendText(text)
}

/** A message that failed is sent again: a text by its text, a file by its content uri. */
internal suspend fun ChatViewModel.retryMessage(item: ChatItem.ChatMessage) {
    when (item) {
        is ChatItem.ChatMessage.TextMessage -> sendText(item.text)
        is ChatItem.ChatMessage.ImageFileMessage -> item.contentUri?.let { chatProcessor.sendMessage(it) }
        is ChatItem.ChatMessage.VideoFileMessage -> item.contentUri?.let { chatProcessor.sendMessage(it) }
        is ChatItem.ChatMessage.GenericFileMessage -> item.contentUri?.let { chatProcessor.sendMessage(it) }
        else -> PriledexLogger.d("Nothing to send again for message ${item.messageId}")
    }
}

/** A call button dials, a url button goes the way of tapped links, any other button is sent as a reply. */
internal suspend fun ChatViewModel.onActionButtonClick(button: ActionButton) {
    when (button) {
        is ActionButton.Call -> chatEvents.send(ChatEvent.PhoneApp(button.phoneNumber))
        is ActionButton.Url -> urlClickNotifier.emitState(UrlClickData(button.url, button.source))
        is ActionButton.Default -> saveEntry(button.buttonId, button.caption)
    }
}

/** Connects once per view model: starts the observers and the first connection check. */
internal fun ChatViewModel.startChat() {
    if (!isInitialized) return
    isInitialized = false
    chatProcessor.connect()
    startObservers()
    launch { checkConnectionStatus() }
}

internal fun ErrorType.toNotification(): Notification = when (this) {
    ErrorType.CHAT_CONNECTION_ERROR -> Notification.ConnectionErrorNotification
    ErrorType.CHAT_CONNECTION_RESTORED -> Notification.ConnectionRestoredNotification
    ErrorType.CHAT_HISTORY_DOWNLOAD_ERROR -> Notification.ErrorWithRetryNotification
    ErrorType.COULD_NOT_OPEN_FILE_ERROR -> Notification.ErrorWithSettingsNotification
    ErrorType.COULD_NOT_OPEN_WEB_BROWSER_ERROR -> Notification.ErrorWithSupportNotification
    ErrorType.UNEXPECTED_ERROR -> Notification.UnknownErrorNotification
    ErrorType.FILE_DOWNLOAD_ERROR -> Notification.ErrorNotification
}
