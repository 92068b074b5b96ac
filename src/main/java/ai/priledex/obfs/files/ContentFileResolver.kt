/*
 * Resolves Android content URIs into names, sizes, file types and image dimensions, and copies
 * their bytes into temporary files. Name and size come from one ContentResolver query in
 * getFileInfo, and getKey, getSize, getSource and getFile repeat that query on each call.
 * getMetadata copies the content through getFile, reads the image bounds from the copy, then
 * removes it through exists, which deletes the file.
 */
package ai.priledex.obfs.files

import ai.priledex.R
import ai.priledex.PriledexLogger
import ai.priledex.obfs.files2.FileHelper
import ai.priledex.mapping.MediaTypeMapper
import ai.priledex.obfs.model.ContentUri
import ai.priledex.obfs.model.Dimensions
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.FileTypes
import ai.priledex.obfs.model.FileMediaType
import ai.priledex.obfs.uri.UriConverter
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

class ContentFileResolver(
    private val context: Context
) : FileHelper {

    override fun getKey(uri: ContentUri): String? {
        return getFileInfo(uri)?.fileName
    }

    override fun getSize(uri: ContentUri): Long? {
        return getFileInfo(uri)?.fileSizeBytes
    }

    override fun isStale(uri: ContentUri): Boolean {
        // Returns true whenever the resolver reports a MIME type for the URI, and false when it
        // reports none.
        return context.contentResolver.getType(Uri.parse(uri.stringValue)) != null
    }

    override fun getFile(uri: ContentUri): File {
        val contentUri = UriConverter.toUri(uri)

        val defaultFileName = context.getString(R.string.priledex_default_file_name_without_prefix)
        val fileNameParts = getKey(uri)?.split(".")
        val fileExtension = fileNameParts?.lastOrNull() ?: ""
        // File.createTempFile needs a prefix of at least three characters, hence the padding. For
        // "ab.png" the prefix is "ab_" and the suffix ".png". A name with no dot, such as
        // "readme", gives the suffix ".readme".
        val fileNameWithoutExtension = (fileNameParts?.firstOrNull() ?: defaultFileName).padEnd(3, '_')

        val destinationFile = File.createTempFile(
            fileNameWithoutExtension,
            ".$fileExtension",
            context.externalCacheDir
        )

        // If the resolver returns no stream, nothing is copied and the empty temp file is still
        // returned.
        context.contentResolver.openInputStream(contentUri)?.use { inputStream ->
            FileOutputStream(destinationFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return destinationFile
    }

    override fun openSource(file: File): FileMediaType {
        return FileTypes.fromFileName(file.name)
    }

    override fun getSource(uri: ContentUri): FileType {
        // A URI with no readable name maps to FileType.UNKNOWN.
        return getKey(uri)?.let { name -> MediaTypeMapper.toImageFormat(FileTypes.fromFileName(name)) }
            ?: FileType.UNKNOWN
    }

    override fun getMetadata(uri: ContentUri): Dimensions? {
        val file = getFile(uri)
        return try {
            // Only the first three media types are image formats
            when (FileTypes.fromFileName(file.name).ordinal) {
                0, 1, 2 -> {
                    val options = BitmapFactory.Options()
                    // Bounds-only decoding reads the width and height without allocating pixels;
                    // if decoding fails, both stay -1.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, options)
                    Dimensions(
                        options.outWidth,
                        options.outHeight,
                    )
                }

                else -> {
                    PriledexLogger.d("Dimensions are available only for image files")
                    null
                }
            }
        } catch (e: Exception) {
            PriledexLogger.d(e)
            null
        } finally {
            // Runs on every path, so the temporary copy is removed whether decoding succeeded,
            // failed or was skipped.
            exists(file)
        }
    }

    fun getFileInfo(uri: ContentUri): ContentResolverFileInfo? {
        return try {
            val contentUri = Uri.parse(uri.stringValue)
            val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE)
            val cursor = context.contentResolver.query(contentUri, projection, null, null, null)

            cursor?.use {
                val fileNameColumnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val fileSizeColumnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

                // The moveToFirst result is not checked; on an empty cursor the reads below throw,
                // and the catch returns null.
                it.moveToFirst()

                val fileName = it.getString(fileNameColumnIndex)
                val fileSize = it.getLong(fileSizeColumnIndex)

                ContentResolverFileInfo(
                    fileName = fileName,
                    fileSizeBytes = fileSize,
                )
            }
        } catch (e: Exception) {
            PriledexLogger.d(e)
            null
        }
    }

    override fun exists(file: File): Boolean {
        return try {
            // Returns false when the file could not be deleted, including when it does not exist.
            file.delete()
        } catch (e: Exception) {
            PriledexLogger.d(e)
            false
        }
    }

    data class ContentResolverFileInfo(
        val fileName: String,
        val fileSizeBytes: Long,
    )
}
