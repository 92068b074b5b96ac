/*
 * Holds a FlowProvider as its sole property, with no methods of its own.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.flags.FlowProvider

class WebSocketConnectionUseCase(val webSocketConnectionStatusChecker: FlowProvider)
