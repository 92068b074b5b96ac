/*
 * Holds a clicked URL together with the template type recorded as its source.
 */
package ai.priledex.obfs.clicks

import ai.priledex.obfs.model.TemplateType

internal data class UrlClickData(
    val url: String,
    val source: TemplateType
)
