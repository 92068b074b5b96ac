package ai.priledex.obfs.model

import android.webkit.MimeTypeMap

object FileTypes {
    fun fromFileName(fileName: String): MediaType2 {
        val extension = fileName.substringAfterLast('.', "").lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return MediaType2.values().firstOrNull { it.mimeType == mimeType } ?: MediaType2.UNKNOWN
    }
}
