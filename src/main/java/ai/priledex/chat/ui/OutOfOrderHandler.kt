/*
 * Reacts to a failed service call by reporting OUT_OF_ORDER only while the device is online, then
 * always showing a connection error and scheduling a delayed retry.
 */
package ai.priledex.chat.ui

import ai.priledex.Priledex
import ai.priledex.obfs.model.ErrorType
import ai.priledex.obfs.model.ServiceStatus
import ai.priledex.obfs.viewmodel.launch

private suspend fun ChatViewModel.handleOutOfOrder(error: Throwable) {
    if (checkInternetConnectionStatusUseCase.connectionChecker.isConnected()) Priledex.onInitializationError(
        ServiceStatus.OUT_OF_ORDER
    )
    globalNotificationNotifier.emitError(ErrorType.CHAT_CONNECTION_ERROR)
    launch { retryConnection() }
}
