/*
 * Linkifies every text set on the view and swaps each URLSpan for a LinkClickSpan. openLink lets
 * an app-level urlHandler claim the address first and otherwise opens it with an ACTION_VIEW
 * intent.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import ai.priledex.PriledexLogger
import ai.priledex.PriledexUrlActionSource
import ai.priledex.obfs.chat.LinkClickSpan
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose web addresses, phone numbers and e-mail addresses open on tap.
 */
open class TextViewWithClickableLinks @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Without LinkMovementMethod, taps would not reach the clickable spans.
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null has nothing to linkify and is passed straight through.
        if (text == null) return super.setText(text, type)
        // Copies the text into a mutable spannable so that spans can be added to it.
        val spannable = SpannableString(text)
        Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        // Each URLSpan's range is kept and re-covered by a LinkClickSpan built from the original
        // span.
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // Removing the old span first leaves just the wrapping span on that range.
            spannable.removeSpan(span)
            spannable.setSpan(LinkClickSpan(this, span), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The SPANNABLE buffer type keeps the spans on the stored text.
        super.setText(spannable, BufferType.SPANNABLE)
    }

    companion object {
        @JvmStatic
        fun openLink(view: TextViewWithClickableLinks, url: String) {
            // A handler that returns true has consumed the link; a null handler or a false result
            // opens it here.
            if (Priledex.urlHandler?.handleUrl(url, PriledexUrlActionSource.InlineText) == true) return
            try {
                view.context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                // With no app able to open the address, the failure is logged and the tap does
                // nothing.
                PriledexLogger.e("openLink() no app for $url", e)
            }
        }
    }
}
