package ai.priledex.obfs.upload

import ai.priledex.obfs.model.FileMediaType
import ai.priledex.obfs.result.UploadResult

import java.io.File

interface FileUploader {
    /**
     * Uploads [file] to the chat's file service for the conversation [conversationId] and returns
     * the id the service gave it. The leading Strings are positional, so keep conversationId
     * before fileName.
     */
    suspend fun uploadFile(
        conversationId: String,
        fileName: String,
        file: File,
        mediaType: FileMediaType,
        mimeType: String,
    ): UploadResult
}
