/*
 * Implements the FileUploader contract as a download: the file id travels through every result,
 * and only a finished system download yields Success with the local content URI. Checks run in a
 * fixed order, existing file, connection, permission, before anything is enqueued, all on the io
 * dispatcher.
 */
package ai.priledex.obfs.processor

import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.events.FileUploader
import ai.priledex.obfs.events.FileUploader.UploadResult
import ai.priledex.obfs.events.FileUploader.UploadStatus
import ai.priledex.obfs.flags.BooleanProvider
import ai.priledex.obfs.flags.InternetConnectionStatusChecker
import ai.priledex.obfs.model.FileDownloadInfo
import ai.priledex.obfs.model.ContentUri
import ai.priledex.theme.StringsProvider
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Downloads a chat file into the public Downloads folder through the system DownloadManager and
 * waits for it to finish. Without connection the result is Pending, without the storage
 * permission Cancelled, a failed download Uploading, a file already in place Completed.
 */
internal class SystemDownloadManagerImpl(
    private val context: Context,
    private val permissionsChecker: BooleanProvider,
    private val stringsProvider: StringsProvider,
    private val internetConnectionStatusChecker: InternetConnectionStatusChecker,
    private val dispatchersProvider: DispatcherProvider,
) : FileUploader {

    /**
     * Fetched from the context on every read rather than held.
     */
    private val downloadManager get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override suspend fun upload(chatThread: FileDownloadInfo): UploadResult = withContext(dispatchersProvider.io) {
        // A blank name such as "  " falls back to the configured default name, which then names
        // both the existence check and the saved file.
        val fileName = chatThread.fileName.ifBlank { stringsProvider.stringsConfig.defaultFileName }
        val target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).resolve(fileName)
        when {
            // Because this check comes first, a file already saved reports Completed even offline
            // or without the permission.
            target.exists() -> UploadResult.Failure(chatThread.fileId, UploadStatus.Completed)
            !internetConnectionStatusChecker.isEnabled() -> UploadResult.Failure(chatThread.fileId, UploadStatus.Pending)
            !permissionsChecker.value -> UploadResult.Failure(chatThread.fileId, UploadStatus.Cancelled)
            else -> {
                // The same fileName is given as the destination, so the saved download lands at
                // target's path.
                val request = DownloadManager.Request(Uri.parse(chatThread.url))
                    .setTitle(fileName)
                    .setMimeType(chatThread.mimeType)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                // enqueue returns the system's download id, which the poll filters on.
                await(downloadManager.enqueue(request), chatThread.fileId)
            }
        }
    }

    /** Polls the download [id] until the system reports it finished or failed. */
    private suspend fun await(id: Long, fileId: String): UploadResult {
        while (true) {
            // use closes each cursor before the delay, so one query is open at a time.
            downloadManager.query(DownloadManager.Query().setFilterById(id)).use { cursor ->
                if (!cursor.moveToFirst()) return UploadResult.Failure(fileId, UploadStatus.Uploading)
                // Pending, running and paused states fall to else and are queried again after the
                // delay.
                when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_SUCCESSFUL -> return UploadResult.Success(
                        fileId,
                        ContentUri(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))),
                    )
                    DownloadManager.STATUS_FAILED -> return UploadResult.Failure(fileId, UploadStatus.Uploading)
                    else -> Unit
                }
            }
            // No time limit: the loop ends only on success, failure, a missing row or cancellation
            // of the calling coroutine.
            delay(POLL_INTERVAL_MILLIS)
        }
    }

    private companion object {
        /**
         * 500 ms between queries, about two per second.
         */
        const val POLL_INTERVAL_MILLIS = 500L
    }
}
