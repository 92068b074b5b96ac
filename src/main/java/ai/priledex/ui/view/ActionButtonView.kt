/*
 * A card-style button that inflates a layout containing a text view and a spacer, then wraps the
 * text view in a binding. During construction it also sets its colors, corner radius and
 * elevation. Whenever the pressed state changes, the background switches between the pressed and
 * normal colors from the shared colors provider. inflateLayout must run first in init, because
 * buttonText and updateTextColor both read the lateinit binding.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.PlainTextBinding
import ai.priledex.theme.ColorsProvider
import ai.priledex.view.DensityUtils
import ai.priledex.view.TouchListeners
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Resolved on the first color lookup, which happens in applyAppearance during init, so the
     * dependencies must already be available when the view is constructed.
     */
    private val colorsProvider: ColorsProvider by lazy {
        Priledex.dependencies.colorsProvider
    }

    private lateinit var binding: PlainTextBinding

    /**
     * Converted to pixels once at construction, so 12 dp becomes 36 px at a density of 3.
     */
    private val cardRadius = DensityUtils.dpToPx(12)

    private val cardElevation = DensityUtils.dpToPx(3)

    /**
     * Reading or writing this before inflateLayout assigns binding throws
     * UninitializedPropertyAccessException.
     */
    var buttonText: String
        get() = binding.textView.text.toString()
        set(value) {
            binding.textView.text = value
        }

    init {
        inflateLayout()
        applyAppearance()
        updateTextColor()
    }

    /**
     * Called by the listener installed in applyAppearance; it re-reads both colors from
     * colorsConfig on every call.
     */
    private fun setPressedStateDependentBackgroundColor(isPressed: Boolean) {
        setCardBackgroundColor(
            if (isPressed) colorsProvider.colorsConfig.pressedColor else colorsProvider.colorsConfig.normalColor
        )
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.priledex_view_action_button, this)
        // Both the text view and the spacer must be present in the inflated layout
        var id = R.id.buttonTextTextView
        val textView = ViewBindings.findChildViewById<TextView>(this, id)
        if (textView != null) {
            id = R.id.defaultHeightSpace
            if (ViewBindings.findChildViewById<Space>(this, id) != null) {
                binding = PlainTextBinding(this, textView)
                return
            }
        }
        // id still holds the last ID looked up, so the message names the text view if that is
        // absent and otherwise names the spacer.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun updateTextColor() {
        // Only init calls this here, so a later change to the configured text color appears only
        // if this is called again.
        binding.textView.setTextColor(colorsProvider.colorsConfig.textColor)
    }

    fun applyAppearance() {
        // Starts unpressed so the card shows the normal color before any touch.
        setPressedStateDependentBackgroundColor(false)
        radius = cardRadius.toFloat()
        setCardElevation(cardElevation.toFloat())
        with(TouchListeners) { setOnPressedStateChangeListener(::setPressedStateDependentBackgroundColor) }
    }

}
