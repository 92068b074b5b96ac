package ai.priledex.obfs.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A scope whose jobs can all be cancelled by reset() and which stays usable afterwards.
 */
class SdkScope(private val dispatcher: CoroutineDispatcher = Dispatchers.Default) : CoroutineScope {
    @Volatile
    private var job = SupervisorJob()

    override val coroutineContext: CoroutineContext get() = dispatcher + job

    fun reset() {
        job.cancel()
        job = SupervisorJob()
    }
}
