package ai.priledex

/**
 * Colors set by the host app; an unset color keeps the sdk default.
 */
class PriledexColors(block: PriledexColors.() -> Unit = {}) {
    var sendTextButtonColor: PriledexColor? = null
        private set
    var sentMessageBackgroundColor: PriledexColor? = null
        private set

    fun setSendTextButtonColor_2(color: PriledexColor) = apply { sendTextButtonColor = color }
    fun setSentMessageBackgroundColor_2(color: PriledexColor) = apply { sentMessageBackgroundColor = color }

    init {
        block()
    }
}
