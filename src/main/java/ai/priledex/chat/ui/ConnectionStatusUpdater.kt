/*
 * Checks the service profile and sets the view model's loading and upload flags from it. An ACTIVE
 * status ends loading and clears the processor cache, and on a retry it announces the restored
 * connection. OUT_OF_ORDER reports the error and launches retryConnection, which waits five
 * seconds and checks again. Checks therefore repeat for as long as the status stays out of order.
 */
package ai.priledex.chat.ui

import ai.priledex.Priledex
import ai.priledex.obfs.model.ErrorType
import ai.priledex.obfs.model.ServiceStatus
import ai.priledex.obfs.viewmodel.launch
import kotlinx.coroutines.delay

private suspend fun ChatViewModel.updateConnectionStatus(wasRestored: Boolean) {
    // Only the ACTIVE branch resets this flag, so for any other status it stays true.
    isLoadingHistory.value = true
    val profile = getWidgetConfigUseCase.repository.fetchProfile()
    when (profile.status) {
        ServiceStatus.ACTIVE -> {
            isLoadingHistory.value = false
            if (wasRestored) {
                globalNotificationNotifier.emitError(ErrorType.CHAT_CONNECTION_RESTORED)
            }
            chatProcessor.clearCache()
        }

        ServiceStatus.OUT_OF_ORDER -> {
            Priledex.onInitializationError(ServiceStatus.OUT_OF_ORDER)
            globalNotificationNotifier.emitError(ErrorType.CHAT_CONNECTION_ERROR)
            // The retry is launched, not awaited, so this call returns without waiting out the
            // delay.
            launch { retryConnection() }

        }

        else -> {}
    }
    // This is set for every status: isUploading is true exactly when the profile is not connected.
    isUploading.value = !profile.isConnected
}

private const val RETRY_DELAY_MILLIS = 5_000L

/** The first check when the chat screen opens. */
internal suspend fun ChatViewModel.checkConnectionStatus() = updateConnectionStatus(wasRestored = false)

/** Checks again after a pause; a restored connection is announced. */
internal suspend fun ChatViewModel.retryConnection() {
    delay(RETRY_DELAY_MILLIS)
    updateConnectionStatus(wasRestored = true)
}
