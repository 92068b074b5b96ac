/*
 * Builds a pill-shaped button from an inflated layout: a linear layout with a GradientDrawable
 * background, plus two vector views filled with colors from the colors provider. The init block
 * runs its steps in a fixed order. Binding comes first, then the background drawable, then the
 * pressed-state listener, and last the fill colors. A press adds a 1 dp stroke and switches to the
 * pressed background color. A size change sets the corner radius to half the height. Both binding
 * and the background getter fail if they are used before their init steps have run.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.PriledexLogoButtonBinding
import ai.priledex.obfs.chat.Background
import ai.priledex.theme.ColorsProvider
import ai.priledex.view.DensityUtils
import ai.priledex.obfs.view.setOnPressedStateChangeListener
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings

internal class PriledexLogoButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_ARG,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Zero is passed as defStyleAttr, so no default style attribute is looked up.
         */
        const val DEFAULT_ARG = 0
    }

    /**
     * Assigned only in inflateLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PriledexLogoButtonBinding

    /**
     * Resolved on first use, which is the first color lookup during initBackground.
     */
    private val colorsProvider: ColorsProvider by lazy { Priledex.dependencies.getColorsProvider() }
    /**
     * Casts again on every read, so a non-GradientDrawable background would throw
     * ClassCastException; valid only after initBackground has set it.
     */
    private val buttonBackground get() = binding.buttonLinearLayout.background as GradientDrawable

    init {
        inflateLayout()
        initBackground()
        observePressedState()
        applyFillColors()
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)

        // mutate keeps the radius change from reaching other drawables that share its constant
        // state.
        buttonBackground.mutate()
        // Half the height gives fully round ends, e.g. h = 48 px gives a radius of 24 px.
        buttonBackground.cornerRadius = h / 2f
        invalidate()
    }

    private fun changeButtonBackgroundPressedState(isPressed: Boolean = false) {

        buttonBackground.mutate()
        if (isPressed) {
            buttonBackground.setStroke(
                DensityUtils.dpToPx(1),
                colorsProvider.colorsConfig.logoButtonPressedStrokeColor,
            )
        } else {
            // A width of zero removes the border that the pressed state added.
            buttonBackground.setStroke(0, null)
        }
        // takeIf yields the pressed color only while pressed; otherwise it returns null, and the
        // elvis falls back to the normal background color.
        buttonBackground.color = ColorStateList.valueOf(
            colorsProvider.colorsConfig.logoButtonPressedBackgroundColor.takeIf { isPressed }
                ?: colorsProvider.colorsConfig.logoButtonBackgroundColor
        )
        invalidate()
    }

    private fun applyFillColors() {
        val priledexSolidFill = Background.SolidFill(colorsProvider.colorsConfig.priledexLogoColor)
        binding.priledexVectorView.setFillColorType(priledexSolidFill)
        val weRunOnSolidFill = Background.SolidFill(colorsProvider.colorsConfig.weRunOnColor)
        binding.weRunOnVectorView.setFillColorType(weRunOnSolidFill)
    }

    private fun inflateLayout() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.priledex_view_priledex_logo_button, this)

        val rootView = this
        // Binds the child views by id; fails with the id of the first missing view.
        var id = R.id.buttonLinearLayout
        val buttonLinearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
        if (buttonLinearLayout != null) {
            id = R.id.weRunOnVectorView
            val weRunOnVectorView = ViewBindings.findChildViewById<PriledexVectorView>(rootView, id)
            if (weRunOnVectorView != null) {
                id = R.id.priledexVectorView
                val priledexVectorView = ViewBindings.findChildViewById<PriledexVectorView>(rootView, id)
                if (priledexVectorView != null) {
                    binding = PriledexLogoButtonBinding(rootView, buttonLinearLayout, weRunOnVectorView, priledexVectorView)
                    return
                }
            }
        }
        // id still holds the last id tried, which is the first view that was not found.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun initBackground() {
        with(binding.buttonLinearLayout) {
            // The fresh drawable is the one buttonBackground casts; the BACKGROUND outline
            // provider makes the view's outline follow its rounded shape.
            background = GradientDrawable()
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        // Applies the unpressed look before any press is reported.
        changeButtonBackgroundPressedState()
    }

    private fun observePressedState() {
        setOnPressedStateChangeListener { isPressed -> changeButtonBackgroundPressedState(isPressed) }
    }
}
