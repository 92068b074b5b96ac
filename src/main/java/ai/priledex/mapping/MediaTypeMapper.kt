/*
 * Converts a file media type to the file type of the same name, and a file type to a lowercase
 * extension without a dot. Both when expressions have no else branch, so adding a new case fails
 * to compile until it is mapped here.
 */
package ai.priledex.mapping

import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.FileMediaType as MediaType

object MediaTypeMapper {

    /**
     * The mapping is one to one, and UNKNOWN stays UNKNOWN.
     */
    fun toImageFormat(mediaType: MediaType): FileType {
        val result: FileType = when (mediaType) {
            MediaType.JPEG
                    -> FileType.JPEG
            MediaType.PNG
                    -> FileType.PNG
            MediaType.GIF
                    -> FileType.GIF
            MediaType.MP4
                    -> FileType.MP4
            MediaType.PDF
                    -> FileType.PDF
            MediaType.MP3
                    -> FileType.MP3
            MediaType.AAC
                    -> FileType.AAC
            MediaType.UNKNOWN
                    -> FileType.UNKNOWN
        }
        return result
    }

    /**
     * UNKNOWN gives null rather than an extension, so callers must handle a missing value.
     * FileType.JPEG gives "jpeg", not "jpg".
     */
    fun toExtension(fileType: FileType): String? {
        val result: String? = when (fileType) {
            FileType.JPEG
                    -> "jpeg"
            FileType.PNG
                    -> "png"
            FileType.GIF
                    -> "gif"
            FileType.MP4
                    -> "mp4"
            FileType.PDF
                    -> "pdf"
            FileType.MP3
                    -> "mp3"
            FileType.AAC
                    -> "aac"
            FileType.UNKNOWN
                    -> null
        }
        return result
    }
}
