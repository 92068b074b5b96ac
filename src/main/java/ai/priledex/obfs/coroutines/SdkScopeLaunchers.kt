/*
 * Extension launchers on SdkScope route a block's failures to a handler and collect flows into
 * callbacks, alongside two MutableSharedFlow helpers.
 */
package ai.priledex.obfs.coroutines

import ai.priledex.PriledexLogger
import ai.priledex.obfs.util.SdkScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A flow that keeps its latest value and never suspends on tryEmit.
 */
fun <T> createFlow(): MutableSharedFlow<T> =
    MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

fun SdkScope.launch(
    exceptionHandler: suspend (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    // CancellationException is rethrown so that cancelling still stops the coroutine. Any other
    // Throwable goes to exceptionHandler, and the Job then completes normally.
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        exceptionHandler(e)
    }
}

/**
 * Failures are only logged through PriledexLogger.d.
 */
fun SdkScope.launchCatching(block: suspend CoroutineScope.() -> Unit): Job =
    launch(exceptionHandler = { PriledexLogger.d(it) }, block = block)

/**
 * Errors from source reach onError, which ignores them by default, and collection then ends. catch
 * sees only upstream errors, so a throw inside onEach is not caught here.
 */
fun <T> SdkScope.launchFlow(
    source: () -> Flow<T>,
    onError: suspend (Throwable) -> Unit = {},
    onEach: suspend (T) -> Unit,
): Job = launch { source().catch { onError(it) }.collect { onEach(it) } }

/**
 * Unlike launchFlow, there is no catch, so a failing upstream or downstream fails the job.
 */
fun <T> SdkScope.pipe(upstream: () -> Flow<T>, downstream: suspend (T) -> Unit): Job =
    launch { upstream().collect { downstream(it) } }

/**
 * Emits once each time the last collector of this flow goes away.
 */
fun <T> MutableSharedFlow<T>.subscriptionEnd(): Flow<Unit> =
    subscriptionCount.drop(1).filter { it == 0 }.map { }
