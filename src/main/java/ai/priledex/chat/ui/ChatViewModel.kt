/*
 * Holds the chat screen's state and one-shot signals and connects them to the chat repository and
 * use cases supplied by the factory. Lasting state lives in MutableStateFlow fields that keep
 * their latest value. Close, retry, attachment-error, permission, file-open and navigation signals
 * go out through channels made by ChannelFlows, and error text goes through a shared flow.
 * startObservers makes six launchSafely calls, each pairing an observe step with its loop, with
 * this view model as handler. A file download first fetches a thread for the file id and only then
 * launches its prepare and run steps.
 */
package ai.priledex.chat.ui

import ai.priledex.Priledex
import ai.priledex.PriledexLogger
import ai.priledex.obfs.clicks.UrlClickNotifier
import ai.priledex.obfs.errors.ErrorSource
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.repository.ChatRepository
import ai.priledex.obfs.usecase.CheckDownloadDirectoryPermissionsUseCase
import ai.priledex.obfs.usecase.CheckIfFileExistsUseCase
import ai.priledex.obfs.usecase.CheckInternetConnectionStatusUseCase
import ai.priledex.obfs.usecase.FileSizeValidator
import ai.priledex.obfs.usecase.ManagedUserStatusIntervalUseCase
import ai.priledex.obfs.usecase.SystemDownloadUseCase
import ai.priledex.obfs.usecase.UpdateConversationUseCase
import ai.priledex.obfs.usecase.UserStatusIntervalUseCase
import ai.priledex.obfs.usecase.Utils
import ai.priledex.obfs.usecase.WidgetConfigurationUseCase
import ai.priledex.obfs.viewmodel.SdkBaseViewModel
import ai.priledex.obfs.viewmodel.launchSafely
import ai.priledex.obfs.util.ChannelFlows
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.ui.view.NotificationBar.Notification
import ai.priledex.chat.sections.ItemListProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every dependency is internal, which lets package-level extensions such as attachmentSizeCheck
 * reach chatProcessor and the size validator directly.
 */
internal class ChatViewModel(
    internal val chatProcessor: ChatRepository,
    internal val chatItemsMapper: ItemListProvider,
    internal val downloadFileUseCase: SystemDownloadUseCase,
    internal val checkDownloadDirectoryPermissionsUseCase: CheckDownloadDirectoryPermissionsUseCase,
    internal val checkIfFileExistsUseCase: CheckIfFileExistsUseCase,
    internal val isAttachmentFileSizeCorrectUseCase: FileSizeValidator,
    internal val updateMessagePreviewUseCase: UpdateConversationUseCase,
    internal val globalNotificationNotifier: ErrorSource,
    internal val getWidgetConfigUseCase: WidgetConfigurationUseCase,
    internal val notifyInitializationErrorOccurredUseCase: Utils,
    internal val checkInternetConnectionStatusUseCase: CheckInternetConnectionStatusUseCase,
    internal val startActiveUserStatusIntervalUseCase: UserStatusIntervalUseCase,
    internal val stopActiveUserStatusIntervalUseCase: ManagedUserStatusIntervalUseCase,
    internal val dispatchersProvider: DispatcherProvider,
    internal val urlClickNotifier: UrlClickNotifier,
) : SdkBaseViewModel() {

    /**
     * Hidden is the start value of notificationState, and Visible carries the notification to
     * show.
     */
    sealed class NotificationState {
        object Hidden : NotificationState()
        data class Visible(val notification: Notification) : NotificationState()

    }

    /**
     * This is the type of pendingFileAction, and its single case identifies the file by id.
     */
    sealed class FileAction {
        data class DownloadOrOpenFile(val fileId: String) : FileAction()
    }

    /**
     * This is the only attachment error, and attachmentSizeCheck sends it when the validator
     * rejects a file.
     */
    enum class AttachmentError { TOO_LARGE_ATTACHMENT_FILE }

    /**
     * These are requests for navigation or external apps, sent through chatEvents.
     * CloseRequestAction sends Cancel.
     */
    sealed class ChatEvent {
        object Dismiss : ChatEvent()
        data class WebBrowser(val url: String) : ChatEvent()
        data class VideoApp(val url: String) : ChatEvent()
        data class Gallery(val imageUrl: String) : ChatEvent()
        data class PhoneApp(val phoneNumber: String) : ChatEvent()
        object Cancel : ChatEvent()
        data class FilePreviewApp(val contentUri: ContentUri, val mimeType: String) : ChatEvent()
        data class AttachmentPicker(val rawMimeTypes: ArrayList<String>) : ChatEvent()
    }

    /**
     * The chat starts with an empty list, and a StateFlow collector receives the current list as
     * soon as it subscribes.
     */
    val messages = MutableStateFlow<List<ChatItem>>(emptyList())
    /**
     * The loading, sending and uploading flags all start false.
     */
    val isLoadingHistory = MutableStateFlow(false)
    val isSendingMessage = MutableStateFlow(false)
    val isUploading = MutableStateFlow(false)
    val notificationState = MutableStateFlow<NotificationState>(NotificationState.Hidden)
    /**
     * Senders such as attachmentSizeCheck and CloseRequestAction use trySend, which returns a
     * result instead of suspending when the value cannot be taken.
     */
    val closeRequests = ChannelFlows.createChannel<Unit>()
    val chatEvents = ChannelFlows.createChannel<ChatEvent>()
    val retryRequests = ChannelFlows.createChannel<Unit>()
    val attachmentErrors = ChannelFlows.createChannel<AttachmentError>()
    val permissionRequests = ChannelFlows.createChannel<Unit>()
    val fileOpenRequests = ChannelFlows.createChannel<Unit>()
    /**
     * Error text uses a shared flow from ChannelFlows rather than a channel.
     */
    val errorMessages = ChannelFlows.createSharedFlow<String>()

    /**
     * This is a single slot, so assigning a new action replaces any action already held.
     */
    internal var pendingFileAction: FileAction? = null
    internal var isInitialized = true

    @Volatile
    internal var activeJob: Job? = null

    /**
     * The first five loops take no arguments, while the user status loop is started with false.
     */
    internal fun startObservers() {
        launchSafely(
            handler = this,
            first = observeMessages(),
            second = observeMessagesLoop()
        )

        launchSafely(
            handler = this,
            first = observeLoadingState(),
            second = observeLoadingStateLoop()
        )

        launchSafely(
            handler = this,
            first = observeNotifications(),
            second = observeNotificationsLoop()
        )

        launchSafely(
            handler = this,
            first = observeUploadState(),
            second = observeUploadStateLoop()
        )

        launchSafely(
            handler = this,
            first = observeErrors(),
            second = observeErrorsLoop()
        )

        launchSafely(
            handler = this,
            first = observeUserStatus(),
            second = observeUserStatusLoop(false)
        )
    }

    /**
     * If fetchThread returns null for the id, the method logs and returns without launching
     * anything; otherwise the fetched thread is passed to runDownload together with the id.
     */
    internal suspend fun fetchAndDownloadFile(fileId: String) {
        val thread = chatProcessor.fetchThread(fileId)

        if (thread == null) {
            PriledexLogger.d("Cannot get file download data - aborting file download")
            return
        }

        // The prepare and run steps for the same file id are handed to launchSafely as one pair.
        val job = launchSafely(
            handler = this,
            first = prepareDownload(fileId),
            second = runDownload(fileId, thread)
        )

        // No job means the download could not be started
        if (job == null) {
            PriledexLogger.d("Cannot get file download data - aborting file download")
        }
    }

    /**
     * Stopping goes through the manager of stopActiveUserStatusIntervalUseCase, while starting
     * below uses the manager of a different use case.
     */
    internal fun stopActiveUserStatusInterval() {
        stopActiveUserStatusIntervalUseCase.userStatusIntervalManager.stop()
    }

    internal fun startActiveUserStatusInterval() {
        startActiveUserStatusIntervalUseCase.userStatusIntervalManager.start()
    }

    /**
     * The repository is disconnected before the base class does its own cleanup.
     */
    override fun onCleared() {
        chatProcessor.disconnect()
        super.onCleared()
    }

    companion object {
        /**
         * Instances come from ChatViewModelInitializer, which is registered as the factory's only
         * initializer.
         */
        val FACTORY = viewModelFactory {
            initializer(ChatViewModelInitializer)
        }
    }

    // Builds the view model from the SDK's dependency container
    object ChatViewModelInitializer : (CreationExtras) -> ChatViewModel {
        /**
         * extras is never read; every constructor argument is taken from Priledex.dependencies,
         * bound to the property named on its line.
         */
        override fun invoke(extras: CreationExtras): ChatViewModel {
            val dependencies = Priledex.dependencies

            return ChatViewModel(
                chatProcessor = dependencies.chatProcessor,
                chatItemsMapper = dependencies.chatItemsMapper,
                downloadFileUseCase = dependencies.sendInitialReferralUseCase,
                checkDownloadDirectoryPermissionsUseCase = dependencies.sendContextUseCase,
                checkIfFileExistsUseCase = dependencies.subscribeToNewMessagesUseCase,
                isAttachmentFileSizeCorrectUseCase = dependencies.messageReadUseCase,
                updateMessagePreviewUseCase = dependencies.getLayoutConfigurationUseCase,
                globalNotificationNotifier = dependencies.tokenCache,
                getWidgetConfigUseCase = dependencies.setLayoutConfigurationUseCase,
                notifyInitializationErrorOccurredUseCase = dependencies.layoutUseCase,
                checkInternetConnectionStatusUseCase = dependencies.startActiveStatusIntervalUseCase,
                startActiveUserStatusIntervalUseCase = dependencies.getColorsUseCase,
                stopActiveUserStatusIntervalUseCase = dependencies.setColorsUseCase,
                dispatchersProvider = dependencies.dispatchersProvider2,
                urlClickNotifier = dependencies.keyValueStore
            )
        }
    }
}
