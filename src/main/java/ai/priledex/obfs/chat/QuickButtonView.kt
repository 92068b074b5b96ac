/*
 * A rounded quick button: a FrameLayout around one inflated TextView whose text is exposed as
 * buttonText. Construction inflates the layout, installs a GradientDrawable background and applies
 * the button text colour. The background's stroke and fill switch between normal and pressed
 * colours from the colors provider whenever the pressed state changes.
 */
package ai.priledex.obfs.chat

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.TextLabelBinding
import ai.priledex.obfs.view.dp
import ai.priledex.obfs.view.setOnPressedStateChangeListener
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class QuickButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned by inflateLayout during init and read by buttonText and applyTextColor.
     */
    private lateinit var binding: TextLabelBinding

    private val colorsProviderLazy = lazy { Priledex.dependencies.colorsProvider() }

    /**
     * The delegate is declared above the init block, so it is initialized before init reads
     * colors.
     */
    private val colorsProvider by colorsProviderLazy

    init {
        // Inflation must come first because applyTextColor reads binding.
        inflateLayout()
        setupBackground()
        applyTextColor()
    }

    /**
     * Reads and writes the TextView's text directly, and the getter converts it to String.
     */
    var buttonText: String
        get() = binding.textView.text.toString()
        set(value) {
            binding.textView.text = value
        }

    /**
     * Colours are applied only when the background is a GradientDrawable. Otherwise the call only
     * invalidates.
     */
    fun changeColorsOnPressedStateChanged(isPressed: Boolean) {
        val strokeColor = if (isPressed) {
            colorsProvider.colorsConfig.pressedStrokeColor
        } else {
            colorsProvider.colorsConfig.strokeColor
        }
        val backgroundColor = if (isPressed) {
            colorsProvider.colorsConfig.pressedFillColor
        } else {
            colorsProvider.colorsConfig.fillColor
        }

        (background as? GradientDrawable)?.apply {
            // The stroke is 1.dp wide in both states.
            setStroke(1.dp, strokeColor)
            setColor(ColorStateList.valueOf(backgroundColor))
        }

        invalidate()
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.priledex_view_quick_button, this)
        val textViewId = R.id.textView
        val textView = ViewBindings.findChildViewById<TextView>(this, textViewId)
        if (textView == null) {
            val resourceName = resources.getResourceName(textViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = TextLabelBinding(this, textView)
        this.binding = binding
    }

    fun applyTextColor() {
        binding.textView.setTextColor(
            colorsProvider.colorsConfig.buttonTextColor,
        )
    }

    fun setupBackground() {
        with(GradientDrawable()) {
            cornerRadius = 12.dp.toFloat()
            // The drawable must be the background before changeColorsOnPressedStateChanged runs,
            // because that method casts background. In the reverse order the initial colours would
            // be skipped.
            background = this
            // The outline follows the background drawable, so it takes the 12.dp rounded corners.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            changeColorsOnPressedStateChanged(isPressed = false)
            // Later pressed-state changes reuse the same method to swap stroke and fill colours.
            setOnPressedStateChangeListener(::changeColorsOnPressedStateChanged)
        }
    }
}
