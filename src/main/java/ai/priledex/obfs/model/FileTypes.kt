/*
 * Maps a file name's lowercased extension through Android's MIME table to a FileMediaType; no dot
 * or no match gives UNKNOWN.
 */
package ai.priledex.obfs.model

import android.webkit.MimeTypeMap

object FileTypes {
    fun fromFileName(fileName: String): FileMediaType {
        val extension = fileName.substringAfterLast('.', "").lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return FileMediaType.values().firstOrNull { it.mimeType == mimeType } ?: FileMediaType.UNKNOWN
    }
}
