/*
 * Wraps one TextViewWithClickableLinks and passes its text, text color and link color through.
 */
package ai.priledex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * A rounded bubble holding one message text with clickable links.
 */
open class TextRoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created with the layout and added as its child, wrapping its content.
     */
    private val textView = TextViewWithClickableLinks(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    var message: CharSequence?
        get() = textView.text
        set(value) {
            // Assigning here runs the inner view's linkifying setText.
            textView.text = value
        }

    var messageTextColor: Int
        get() = textView.currentTextColor
        set(value) = textView.setTextColor(value)

    var linksTextColor: Int
        get() = textView.linkTextColors.defaultColor
        set(value) = textView.setLinkTextColor(value)
}
