/*
 * How author names show; default is full names, ids hidden.
 */
package ai.priledex.obfs.model

data class LayoutConfiguration(val nameFormat: NameFormat, val showAuthorId: Boolean) {
    companion object {
        fun default() = LayoutConfiguration(NameFormat.FULL_NAME, false)
    }
}
