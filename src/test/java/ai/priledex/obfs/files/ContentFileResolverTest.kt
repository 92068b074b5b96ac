/*
 * A Robolectric test that ContentFileResolver copies a content URI into a file. A fake provider
 * answers the name and size query, and the resolver's shadow supplies the bytes. The copy must end
 * in .jpg and hold the same three bytes.
 */
package ai.priledex.obfs.files

import ai.priledex.obfs.model.ContentUri
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ContentFileResolverTest {

    /** A gallery that names its one photo "1.jpg", of three bytes; the bytes are registered with the resolver. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true

        /**
         * Returns the same single row for any query, whatever its projection or selection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE)).apply { addRow(arrayOf<Any>("1.jpg", 3L)) }

        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun copiesAPhotoWhoseNameHasAOneLetterStem() {
        // The provider is registered under the authority gallery, which matches the host of the
        // photo URI.
        Robolectric.buildContentProvider(Gallery::class.java).create("gallery")
        val context = RuntimeEnvironment.getApplication()
        val photo = "content://gallery/photos/1"
        // Robolectric's shadow resolver serves these bytes when this URI is opened for reading.
        shadowOf(context.contentResolver).registerInputStream(Uri.parse(photo), ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        val copy = ContentFileResolver(context).getFile(ContentUri(photo))
        // The file name serves as the failure message, so a failing run shows the name that was
        // produced; the stem "1" is a single character.
        assertTrue(copy.name, copy.name.endsWith(".jpg"))
        assertArrayEquals(byteArrayOf(1, 2, 3), copy.readBytes())
        // Deletes the copy so the test leaves no file behind.
        copy.delete()
    }
}
