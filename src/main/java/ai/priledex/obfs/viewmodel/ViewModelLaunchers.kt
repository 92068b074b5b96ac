package ai.priledex.obfs.viewmodel

import ai.priledex.PriledexLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch as launchIn

/**
 * Runs block in the view model's scope; it is cancelled when the view model is cleared.
 */
fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launchIn(block = block)

/**
 * Runs first, then hands its result to second, in handler's scope. A failure of either is logged
 * instead of crashing the scope. Returns null when handler's scope is already cancelled.
 */
fun <T> launchSafely(handler: ViewModel, first: suspend () -> T, second: suspend (T) -> Unit): Job? {
    if (!handler.viewModelScope.isActive) return null
    return handler.launch {
        try {
            second(first())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            PriledexLogger.d(e)
        }
    }
}
