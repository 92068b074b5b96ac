/*
 * Callback types: end of list reached, and first or last visible position.
 */
package ai.priledex.chat.ui

internal typealias EndReachedCallback = () -> Unit

internal typealias FirstVisibleCallback = (position: Int) -> Unit

internal typealias LastVisibleCallback = (position: Int) -> Unit
