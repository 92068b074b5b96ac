/*
 * Wraps a FileUploader and returns the same instance through repository.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.events.FileUploader

internal class SystemDownloadUseCase(
    val systemDownloadManager: FileUploader
) {
    val repository: FileUploader get() = systemDownloadManager
}
