/*
 * Shows a fixed-height, full-width popup explaining reviews, with styled text and a help link. The
 * window is sized in onStart, after the dialog exists. onViewCreated then makes both close
 * controls dismiss the popup and fills two TextViews through SpanUtils chains. In the bottom text,
 * the middle span is clickable and opens a help web page dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mivivik.library.AppConfig
import com.mivivik.library.Utility.fonts.SpanUtils
import com.mivivik.library.Pages.CardBenefit.dialogs.WebViewDialog
import com.mivivik.library.R

class ReviewInfoDialogFragment : DialogFragment() {

    /**
     * The window exists by onStart, so setLayout here overrides the dialog's default sizing. Width
     * fills the parent, and height is the popup_max_height dimension in pixels.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            val height = resources.getDimensionPixelSize(R.dimen.popup_max_height)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.dialog_review_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button and the icon both dismiss; if either view is absent from the layout, the ?.
        // call skips it.
        view.findViewById<Button>(R.id.popup_close_button)?.setOnClickListener { dismiss() }
        view.findViewById<ImageView>(R.id.popup_close_icon)?.setOnClickListener { dismiss() }
        applyTooltipInfoTextModifications()
    }

    /**
     * Must run only once the fragment has a view, because view!! throws otherwise; it is called
     * from onViewCreated for that reason.
     */
    private fun applyTooltipInfoTextModifications() {
        // The pieces go in the order normal, space, blue, space, normal, and done() ends the
        // chain.
        SpanUtils.on(view!!.findViewById<TextView>(R.id.popup_text_1_content))
            .setLinkColor(R.color.blue)
            .normalText(R.string.review_tooltip_popup_text_1_1).space()
            .coloredText(R.string.review_tooltip_popup_text_1_2, R.color.blue).space()
            .normalText(R.string.review_tooltip_popup_text_1_3)
            .done()

        SpanUtils.on(view!!.findViewById<TextView>(R.id.popup_text_bottom))
            .setLinkColor(R.color.blue)
            .normalText(R.string.review_tooltip_popup_text_bottom_1).space()
            .clickableText(R.string.review_tooltip_popup_text_bottom_2, object : SpanUtils.ClickableSpanNoUnderline() {
                override fun onClick(view: View) {
                    // Tapping the span opens a web view with AppConfig.CRM_HELP and the
                    // webview_help string.
                    WebViewDialog.newInstance(AppConfig.CRM_HELP, getString(R.string.webview_help), false).show()
                }
            }).normalText(R.string.review_tooltip_popup_text_bottom_3)
            .done()
    }
}
