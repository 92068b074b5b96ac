package ai.priledex.obfs.result

/** The file service's answer to an upload: the file's id, its address and its type. */
data class UploadResult(val fileId: String, val url: String, val fileType: String?)
