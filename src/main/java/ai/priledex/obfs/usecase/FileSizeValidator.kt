/*
 * Checks a content URI's size, as FileHelper reports it, against a fixed cap of 8 MB.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.files2.FileHelper
import ai.priledex.obfs.model.ContentUri

internal class FileSizeValidator(val fileHelper: FileHelper) {

    /**
     * An unknown (null) size counts as too large. A size of exactly 8,388,608 bytes (1024 * 1024 *
     * 8) passes, and one byte more fails.
     */
    fun isWithinSizeLimit(contentUri: ContentUri): Boolean {
        return fileHelper.getSize(contentUri)?.let { fileSize ->
            fileSize <= MAX_FILE_SIZE
        } ?: false
    }

    companion object {
        // Max file size limit equal to 8 MB
        const val MAX_FILE_SIZE = 1024 * 1024 * 8L
    }
}
