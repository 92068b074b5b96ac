/*
 * Runs a file action for a conversation and turns its outcome into UI state. collectChatState
 * archives the thread and passes the download info to the repository's upload call. On Success it
 * edits the message with the returned content URI. On Failure each status emits an error, except
 * Completed, which stores a DownloadOrOpenFile action and triggers closeRequests. prepareDownload
 * and runDownload wrap these steps as suspend lambdas.
 */
package ai.priledex.chat.ui

import ai.priledex.obfs.events.FileUploader
import ai.priledex.obfs.model.FileDownloadInfo
import ai.priledex.obfs.model.ErrorType
import ai.priledex.obfs.util.ChannelFlows

private suspend fun ChatViewModel.collectChatState(conversationId: String, state: FileDownloadInfo) {
        chatProcessor.archiveThread(conversationId)
        val result = downloadFileUseCase.repository.upload(state)
        when (result) {
            is FileUploader.UploadResult.Success -> {
                chatProcessor.editMessage(result.uploadId, result.contentUri)
            }
            is FileUploader.UploadResult.Failure -> {
                when (result.status) {
                    FileUploader.UploadStatus.Cancelled -> globalNotificationNotifier.emitError(
                        ErrorType.FILE_DOWNLOAD_ERROR
                    )

                    FileUploader.UploadStatus.Pending -> globalNotificationNotifier.emitError(
                        ErrorType.CHAT_CONNECTION_ERROR
                    )

                    is FileUploader.UploadStatus.Uploading ->
                        globalNotificationNotifier.emitError(
                            ErrorType.UNEXPECTED_ERROR
                        )

                    FileUploader.UploadStatus.Completed -> {
                        // The action is stored before the trigger, so whatever handles
                        // closeRequests can already read it.
                        pendingFileAction = ChatViewModel.FileAction.DownloadOrOpenFile(result.uploadId)
                        ChannelFlows.trigger(closeRequests)
                    }
                }
                // This runs after every Failure status, Completed included, so the message for
                // uploadId is deleted even when an action was stored.
                chatProcessor.deleteMessage(result.uploadId)
            }
        }
    }

/**
 * An action left over from an earlier download is dropped before the download of fileId starts.
 */
internal fun ChatViewModel.prepareDownload(fileId: String): suspend () -> Unit = {
    if ((pendingFileAction as? ChatViewModel.FileAction.DownloadOrOpenFile)?.fileId != fileId) {
        // For example, a pending DownloadOrOpenFile("a") is cleared when fileId is "b" but kept
        // when it is "a". A null or different action yields null from the cast and is cleared too.
        pendingFileAction = null
    }
}

/**
 * The Unit argument of the returned lambda is ignored; only fileId and state reach
 * collectChatState.
 */
internal fun ChatViewModel.runDownload(fileId: String, state: FileDownloadInfo): suspend (Unit) -> Unit = {
    collectChatState(fileId, state)
}
