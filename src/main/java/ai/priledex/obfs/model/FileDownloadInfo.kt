package ai.priledex.obfs.model

/** What a file download needs: the file message's file id, its name, address and MIME type. */
data class FileDownloadInfo(val fileId: String, val fileName: String, val url: String, val mimeType: String)
