package ai.priledex.obfs.storage2

import ai.priledex.obfs.model.Configuration2
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ConfigurationHolder : TemplateHolder {

    private val lock = ReentrantLock()

    /**
     * Stays null until setTemplate is first called; each later call replaces the whole
     * configuration.
     */
    @Volatile
    private var configuration: Configuration2? = null

    override fun getTemplate(): Configuration2? {
        lock.withLock {
            return configuration
        }
    }

    override fun setTemplate(configuration: Configuration2) {
        lock.withLock {
            this.configuration = configuration
        }
    }
}
