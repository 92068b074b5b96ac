/*
 * Builds a button that shows a single vector icon over a drawable background whose tint follows
 * the pressed state. Initialisation inflates the layout and binds the icon, sets the elevation,
 * and installs the background with the unpressed tint and a pressed-state listener. Last, it fills
 * the icon with a solid colour. All colours come from a provider fetched lazily from
 * Priledex.dependencies, which is first read during init when the unpressed tint is applied.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.IconOnlyBinding
import ai.priledex.obfs.chat.Background
import ai.priledex.obfs.view.dpToPx
import ai.priledex.obfs.view.getDrawableCompat
import ai.priledex.obfs.view.setOnPressedStateChangeListener
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

internal class PlayButtonView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0,
		defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	private lateinit var binding: IconOnlyBinding

	private val colorsProviderLazy = lazy {
		Priledex.dependencies.colorsProvider()
	}

	private val colorsProvider
		get() = colorsProviderLazy.value

	/**
	 * Computed once per instance from 8 dp.
	 */
	private val elevation: Float = 8.dpToPx()

	/**
	 * Property initialisers above the init block execute first, so this drawable is already loaded
	 * when setup installs it.
	 */
	private val background = context.getDrawableCompat(R.drawable.priledex_play_button_background)

	/**
	 * The later steps read binding, so inflateViews must stay first.
	 */
	init {
		inflateViews()
		applyElevation()
		setup()
		applyFillColor()
	}

	/**
	 * Tints the installed background instead of replacing it, so the drawable set in setup is kept
	 * and only its colour switches between the pressed and normal values.
	 */
	private fun changePressedStateColors(pressed: Boolean) {
		val backgroundColor = when (pressed) {
			true -> colorsProvider.colorsConfig.playButtonPressedBackgroundColor
			false -> colorsProvider.colorsConfig.playButtonBackgroundColor
		}
		backgroundTintList = ColorStateList.valueOf(backgroundColor)
	}

	private fun inflateViews() {
		LayoutInflater.from(context).inflate(R.layout.priledex_view_play_button, this)
		// Required child views are looked up in turn; the id of the first missing one is reported.
		var missingId = R.id.defaultSizeSpace
		// The space is only checked for presence; the binding keeps just the root and the icon.
		if (ViewBindings.findChildViewById<Space>(this, missingId) != null) {
			missingId = R.id.playIconVectorView
			val playIconVectorView = ViewBindings.findChildViewById<PriledexVectorView>(this, missingId)
			if (playIconVectorView != null) {
				binding = IconOnlyBinding(this, playIconVectorView)
				return
			}
		}
		val resourceName = resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	private fun applyFillColor() {
		val fill = Background.SolidFill(colorsProvider.colorsConfig.playButtonIconColor)
		binding.vectorIcon.setFillColorType(fill)
	}

	private fun applyElevation() {
		setElevation(elevation)
	}

	private fun setup() {
		setBackground(background)
		// Applies the unpressed tint up front, so the button is coloured before any press occurs.
		changePressedStateColors(pressed = DEFAULT_STATE)
		setOnPressedStateChangeListener { pressed ->
			changePressedStateColors(pressed)
		}
	}

	companion object {

		private const val DEFAULT_STATE = false
	}
}
