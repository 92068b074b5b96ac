/*
 * Names a function type taking nothing and returning Unit.
 */
package ai.priledex.view

typealias TouchAction = () -> Unit
