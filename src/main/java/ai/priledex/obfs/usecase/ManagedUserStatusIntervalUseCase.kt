/*
 * Holds a ListenerCallbacks instance as its only property, with no methods of its own.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.events.ListenerCallbacks

class ManagedUserStatusIntervalUseCase(val userStatusIntervalManager: ListenerCallbacks)
