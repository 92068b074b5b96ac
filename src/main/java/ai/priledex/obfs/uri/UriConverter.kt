/*
 * Converts string URIs into the ContentUri wrapper, and ContentUri into an Android Uri. content:
 * strings are kept as they are, file: strings are exposed through FileProvider, and any other
 * scheme yields null.
 */
package ai.priledex.obfs.uri

import ai.priledex.obfs.model.ContentUri
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.net.URI

fun ContentUri.Companion.toContentUri(context: Context, stringUri: String): ContentUri? {
    val contentUriString = when {
        // The prefix check is case-sensitive, so "CONTENT:..." returns null.
        stringUri.startsWith("content:") -> stringUri
        // file: URIs are exposed through the SDK's FileProvider
        stringUri.startsWith("file:") -> {
            val file = File(URI.create(stringUri))
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority.
            val contentUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.ai.priledex.file.provider",
                file
            )
            contentUri.toString()
        }
        else -> null
    }
    return contentUriString?.let { ContentUri(it) }
}

fun ContentUri.toAndroidUri(): Uri {
    return Uri.parse(stringValue)
}

object UriConverter {
    fun toUri(contentUri: ContentUri): Uri = contentUri.toAndroidUri()
}
