/*
 * Value type pairing a quick button's id with its caption, and data-class equality compares both
 * fields.
 */
package ai.priledex.obfs.model2

data class ChatItemQuickButton(
    val id: String,
    val caption: String
)
