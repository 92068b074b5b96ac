/*
 * Checks under Robolectric that CredentialsStore keeps credentials keyed by instance id, returns
 * null for an id it has not stored, and returns null again after remove.
 */
package ai.priledex.obfs.storage2

import ai.priledex.obfs.model.Credentials
import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class CredentialsStoreTest {
    /**
     * Built on Robolectric's application, which the Config sets to a plain Application.
     */
    private val store = CredentialsStore(RuntimeEnvironment.getApplication())

    @Test
    fun keepsCredentialsPerInstanceUntilRemoved() {
        store.put("instance-a", Credentials("user-1", "secret"))
        assertEquals(Credentials("user-1", "secret"), store.get("instance-a"))
        assertNull(store.get("instance-b"))
        store.remove("instance-a")
        assertNull(store.get("instance-a"))
    }
}
