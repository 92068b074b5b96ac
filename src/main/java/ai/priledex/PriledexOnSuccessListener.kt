/*
 * Success callback with no arguments; as a fun interface, a lambda can implement it.
 */
package ai.priledex

fun interface PriledexOnSuccessListener {
    fun onSuccess()
}
