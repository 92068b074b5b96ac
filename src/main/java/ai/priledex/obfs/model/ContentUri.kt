/*
 * Wraps a URI's string form; equality compares that string.
 */
package ai.priledex.obfs.model

data class ContentUri(val stringValue: String) {
    companion object
}
