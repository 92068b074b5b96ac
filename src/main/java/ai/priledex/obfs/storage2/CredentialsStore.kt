/*
 * Persists a token and cookie pair per instance id in private SharedPreferences, under keys made
 * by appending the id to a fixed prefix for each value. Every operation runs under one lock, so
 * get cannot read the two keys between the two writes of a put or remove.
 */
package ai.priledex.obfs.storage2

import ai.priledex.obfs.model.Credentials
import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class CredentialsStore(context: Context) : CredentialsLocalDataSource {
    /**
     * lazy defers opening the preferences file until the first store call.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "w8312976b4297t_ui2bdgds_12yeb127td",
            Context.MODE_PRIVATE,
        )
    }

    private val lock = ReentrantLock()

    override fun remove(instanceId: String) {
        lock.withLock {
            val keyInstanceToken = keyInstanceToken(instanceId)
            val keyInstanceCookie = keyInstanceCookie(instanceId)

            // Putting null through the editor removes the key; apply updates memory at once and
            // writes to disk in the background.
            sharedPreferences.edit()
                .putString(keyInstanceToken, null)
                .putString(keyInstanceCookie, null)
                .apply()
        }
    }

    override fun get(instanceId: String): Credentials? {
        lock.withLock {
            val keyInstanceToken = keyInstanceToken(instanceId)
            val keyInstanceCookie = keyInstanceCookie(instanceId)

            // If either value is missing, get returns null rather than a partial Credentials.
            val instanceToken = sharedPreferences.getString(keyInstanceToken, null) ?: return null

            val instanceCookie = sharedPreferences.getString(keyInstanceCookie, null) ?: return null

            return Credentials(instanceToken, instanceCookie)
        }
    }

    override fun put(instanceId: String, credentials: Credentials) {
        lock.withLock {
            val keyInstanceToken = keyInstanceToken(instanceId)
            val keyInstanceCookie = keyInstanceCookie(instanceId)

            sharedPreferences.edit()
                .putString(keyInstanceToken, credentials.first)
                .putString(keyInstanceCookie, credentials.second)
                .apply()
        }
    }

    private companion object {
        fun keyInstanceToken(instanceId: String) =
            "97sadf623_rjh_2hg2iyt34_$instanceId"

        fun keyInstanceCookie(instanceId: String) =
            "723hboy_14bo2u3yb4u_13s_$instanceId"
    }
}
