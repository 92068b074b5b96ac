/*
 * Discount code entry for the basket. The user types a code and confirms it with the button or the
 * keyboard's Done action, and either one hands the text to `onButtonClick`. `setUserLogged`
 * switches between an editable field and a guest state, in which the field is disabled, the hint
 * highlights a sign-in part and the overlay forwards clicks to `onLoginClick`. `setCode` fills the
 * field. For a logged user with a non-null code, it also replaces the whole content with a layout
 * that shows the applied code and a remove button wired to `onDeleteDiscountCode`.
 */
package com.mivivik.library.Pages.BasketPage.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.mivivik.library.R
import com.mivivik.library.Utility.UI

class DiscountCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        private val defaultHint: String? = null,
        private val guestHint: String? = null,
        private val disableInput: Boolean = false,
        ) : FrameLayout(context, attrs) {

    var onLoginClick: () -> Unit = {}
    var onButtonClick: (String?) -> Unit = {}
    var onDeleteDiscountCode: () -> Unit = { }
    private var userLogged = true
    var code: Code? = null
        private set
    /**
     * Inflated once on first use with no parent, so the same instance is reattached on each later
     * setCode call.
     */
    private val discountCodeAdded by lazy { View.inflate(context, R.layout.layout_discount_code_added, null) }
    private var hint: String? = null
    /**
     * Captured in init so that enableView can restore it after the guest state switched to
     * LinkMovementMethod.
     */
    private var defaultMovementMethod: MovementMethod

    init {
        View.inflate(context, R.layout.view_add_discount_code, this)
        // The XML hintText attribute, when set, wins over the constructor's defaultHint. The typed
        // array is recycled even if reading fails.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DiscountCodeView, 0, 0)

        try {
            hint = a.getString(R.styleable.DiscountCodeView_hintText)
        } finally {
            a.recycle()
        }

        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).hint = getHint()
        defaultMovementMethod = findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).movementMethod

        findViewById<AddDiscountButtonView>(R.id.view_add_discount_code_button).setOnClickListener {
            // While logged out, clicks are ignored here, and disableView also hides the button.
            if (userLogged) {
                UI.hideSoftInput(findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text))
                onButtonClick(getText())
            }
        }

        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UI.hideSoftInput(v)
                onButtonClick(getText())
            }
            // Returning true consumes every editor action, not only Done.
            true
        }
    }

    /**
     * Uses the attribute hint first, then defaultHint. When both are absent the result is null and
     * no hint is shown.
     */
    private fun getHint() = hint ?: defaultHint

    private fun getText(): String? {
        return findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).text?.toString()
    }

    /**
     * The overlay becomes focusable and clickable only while this view is disabled, and stays
     * passive while it is enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        overlayView.isFocusable = !enabled
        overlayView.isClickable = !enabled
        super.setEnabled(enabled)
    }

    fun setUserLogged(logged: Boolean) {
        this.userLogged = logged
        if (logged) {
            enableView()
        } else {
            disableView()
        }
    }

    data class Code(val name: String, val value: Any?)

    /**
     * A non-null code switches to the applied layout only for a logged user. A null code or a
     * guest only updates the field text, and null clears it.
     */
    fun setCode(code: Code?) {
        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).setText(code?.name)
        if (userLogged && code != null) {
            removeAllViews()
            addView(discountCodeAdded)
            findViewById<TextView>(R.id.layout_discount_code_added_code).text = code.name
            findViewById<ImageButton>(R.id.layout_discount_code_added_remove).setOnClickListener { onDeleteDiscountCode() }
        }
    }

    /**
     * Wraps a plain string as both name and value, so "SALE10" becomes Code("SALE10", "SALE10").
     * Null passes a null Code.
     */
    fun setCode(discountCode: String? = null) {
        val code = discountCode?.let { Code(it, it) }
        setCode(code)
    }

    val overlayView get() = findViewById<View>(R.id.view_add_discount_code_overlay)

    private fun disableView() {
        val overlayText = guestHint ?: context.getString(R.string.hint_add_discount_user_not_logged)
        val ss = SpannableString(overlayText)
        // The sign-in string marks the link range. With a text like "Please sign in to continue"
        // and "sign in", startIdx is 7 and endIdx is 14.
        val startIdx = overlayText.indexOf(context.getString(R.string.sign_in))
        val endIdx = startIdx + context.getString(R.string.sign_in).length

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

            }
        }
        ss.setSpan(clickableSpan, startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val grey_color = ContextCompat.getColor(context, R.color.black)
        ss.setSpan(ForegroundColorSpan(grey_color), 0, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val blue_color = ContextCompat.getColor(context, R.color.base_blue)
        // This span is applied after the full-length color, so it takes over within the link
        // range.
        ss.setSpan(ForegroundColorSpan(blue_color), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).isEnabled = false
        // LinkMovementMethod lets the ClickableSpan in the hint receive touches. enableView puts
        // the saved default back.
        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).movementMethod = LinkMovementMethod.getInstance()
        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).setHint(ss)
        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).setPadding(5, 0, 0, 0)
        findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text).setTextSize(14f)
        findViewById<AddDiscountButtonView>(R.id.view_add_discount_code_button).visibility = View.GONE
        // This is set on every switch to the guest state and replaces any earlier listener on the
        // overlay.
        overlayView.setOnClickListener { onLoginClick() }
    }

    private fun enableView() {
        findViewById<AddDiscountButtonView>(R.id.view_add_discount_code_button).isEnabled = true
        findViewById<AddDiscountButtonView>(R.id.view_add_discount_code_button).visibility = View.VISIBLE
        with(findViewById<AppCompatEditText>(R.id.view_add_discount_code_edit_text)) {
            // disableInput keeps the field read-only even for a logged user, while the button is
            // still enabled and shown.
            isEnabled = !disableInput
            movementMethod = defaultMovementMethod
            // the view's own hint, not the edit text's current one
            hint = this@DiscountCodeView.getHint()
        }
    }
}
