/*
 * Holds an EventSource as its only property and declares no methods.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.events.EventSource

class SubscriptionUseCase(
    val subscriptionManager: EventSource
)
