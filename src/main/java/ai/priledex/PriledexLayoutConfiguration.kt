/*
 * Layout options: names default to FULL_NAME, and author ids stay hidden unless showAuthorId is
 * set.
 */
package ai.priledex

import ai.priledex.obfs.model.NameFormat

class PriledexLayoutConfiguration(
    val nameFormat: NameFormat = NameFormat.FULL_NAME,
    val showAuthorId: Boolean = false,
)
