/*
 * Error kinds passed to PriledexOnErrorListener.onError: UNKNOWN or OUT_OF_ORDER.
 */
package ai.priledex

enum class PriledexError {
    UNKNOWN,
    OUT_OF_ORDER,
}
