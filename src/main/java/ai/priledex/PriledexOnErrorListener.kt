/*
 * Error callback receiving a PriledexError; as a fun interface, a lambda can implement it.
 */
package ai.priledex

fun interface PriledexOnErrorListener {
    fun onError(error: PriledexError)
}
