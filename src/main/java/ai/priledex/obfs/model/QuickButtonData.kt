package ai.priledex.obfs.model

/** A quick button of a message: the id sent back when chosen and its caption. */
data class QuickButtonData(val id: String, val content: String)
