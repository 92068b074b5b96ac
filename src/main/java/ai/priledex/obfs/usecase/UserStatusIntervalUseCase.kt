/*
 * Holds a ListenerCallbacks instance as its only property and declares no methods.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.events.ListenerCallbacks

class UserStatusIntervalUseCase(val userStatusIntervalManager: ListenerCallbacks)
