/*
 * Declares a suspending contract for uploading the file described by a FileDownloadInfo. The call
 * ends in an UploadResult: Success carries the upload id and resulting ContentUri, and Failure
 * carries the id and an UploadStatus. UploadEvent lists lifecycle signals that upload itself does
 * not return.
 */
package ai.priledex.obfs.events

import ai.priledex.obfs.model.FileDownloadInfo
import ai.priledex.obfs.model.ContentUri

internal interface FileUploader {

    /**
     * Because upload suspends, callers must invoke it from a coroutine; the parameter named
     * chatThread is the file's download description.
     */
    suspend fun upload(chatThread: FileDownloadInfo): UploadResult

    sealed class UploadEvent {
        internal object Started : UploadEvent()
        internal object Paused : UploadEvent()
        internal object Resumed : UploadEvent()
        internal object Finished : UploadEvent()
        internal object Aborted : UploadEvent()
        internal object Failed : UploadEvent()
    }

    sealed class UploadResult {
        data class Success(val uploadId: String, val contentUri: ContentUri) : UploadResult()
        data class Failure(val uploadId: String, val status: UploadStatus) : UploadResult()
    }

    sealed class UploadStatus {
        object Cancelled : UploadStatus()
        object Pending : UploadStatus()
        object Completed : UploadStatus()
        object Uploading : UploadStatus()
    }
}
