/*
 * Models template buttons: every variant has a caption, plus a phone number, button id, or URL
 * with its TemplateType source.
 */
package ai.priledex.obfs.model

sealed class ActionButton(open val caption: String) {

    data class Call(override val caption: String, val phoneNumber: String) :
        ActionButton(caption)

    data class Default(override val caption: String, val buttonId: String) :
        ActionButton(caption)

    data class Url(val source: TemplateType, override val caption: String, val url: String) :
        ActionButton(caption)
}
