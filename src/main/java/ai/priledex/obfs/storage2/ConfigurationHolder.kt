/*
 * Keeps the latest SDK configuration in memory; getTemplate returns null until setTemplate is
 * first called, and both calls go through one lock on a volatile field.
 */
package ai.priledex.obfs.storage2

import ai.priledex.obfs.model.SdkConfiguration
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ConfigurationHolder : ConfigurationLocalDataSource {

    private val lock = ReentrantLock()

    @Volatile
    private var configuration: SdkConfiguration? = null

    override fun getTemplate(): SdkConfiguration? {
        lock.withLock {
            return configuration
        }
    }

    override fun setTemplate(configuration: SdkConfiguration) {
        lock.withLock {
            this.configuration = configuration
        }
    }
}
