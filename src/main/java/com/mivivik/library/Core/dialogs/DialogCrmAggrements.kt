/*
 * Shows a full-width dialog with two agreement lines. In each line only the middle string resource
 * is styled as a blue clickable span with no underline. onViewCreated builds both spanned texts
 * after inflation, then wires the close button to dismiss. The companion's show does nothing while
 * a visible fragment under the same tag is already attached.
 */
package com.mivivik.library.Core.dialogs

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mivivik.library.R

class DialogCrmAggrements : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; forces match-parent width and
        // wrap-content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.dialog_crm_aggrements, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LinkMovementMethod lets the TextView pass touches to ClickableSpan regions.
        requireView().findViewById<TextView>(R.id.textView_line1).movementMethod = LinkMovementMethod.getInstance()
        val textView = requireView().findViewById<TextView>(R.id.textView_line1)
        val span = SpannableStringBuilder()
        span.append(getString(R.string.crm_agrements1_part1))
        span.append(" ")
        val aggrementsClickedSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { }

            // Keeps the base drawing state, then replaces the default link look with blue text and
            // no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_blue)
                ds.isUnderlineText = false
            }
        }
        // Offset where the styled part begins: a 10-char part1 plus the space gives 11, so a
        // 5-char part2 is spanned over [11, 16).
        val pStart = span.length
        span.append(getString(R.string.crm_agrements1_part2))
        // With INCLUSIVE_EXCLUSIVE, text appended at the span's end is not covered, so the
        // appended part3 stays unstyled.
        span.setSpan(aggrementsClickedSpan, pStart, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span.append(getString(R.string.crm_agrements1_part3))
        // Freezes the builder into an immutable spanned copy before assigning it.
        textView.text = SpannedString(span)

        // The second line repeats the same three-part pattern with its own resources and span.
        requireView().findViewById<TextView>(R.id.textView_line2).movementMethod = LinkMovementMethod.getInstance()
        val textView2 = requireView().findViewById<TextView>(R.id.textView_line2)
        val span2 = SpannableStringBuilder()
        span2.append(getString(R.string.crm_agrements2_part1))
        span2.append(" ")
        val regulationsClickedSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) { }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.base_blue)
                ds.isUnderlineText = false
            }
        }
        val pStart2 = span2.length
        span2.append(getString(R.string.crm_agrements2_part2))
        span2.setSpan(regulationsClickedSpan2, pStart2, span2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        span2.append(getString(R.string.crm_agrements2_part3))
        textView2.text = SpannedString(span2)

        setListeners()
    }

    private fun setListeners() {
        requireView().findViewById<AppCompatButton>(R.id.dialog_crm_benefits_close_button).setOnClickListener {
            dismiss()
        }
    }

    companion object {

        private const val TAG = "DialogCrmBenefits"

        /**
         * True only when a fragment under this tag is attached and currently visible; a hidden or
         * absent one gives false.
         */
        private fun isVisible(manager: FragmentManager): Boolean {
            return manager.findFragmentByTag(TAG)?.takeIf { it.isVisible } != null
        }

        fun show(manager: FragmentManager) {
            if (isVisible(manager)) {
                return
            }
            newInstance().show(manager, TAG)
        }

        fun newInstance() : DialogCrmAggrements {
            return DialogCrmAggrements()
        }
    }
}
