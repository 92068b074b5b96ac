/*
 * A constraint layout that inflates a spacer and the logo button, paints itself with the logo
 * background color and forwards button clicks to a replaceable callback. The init block binds the
 * child views first, because both the background color and the click wiring go through binding.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.obfs.binding.LogoButtonBinding
import ai.priledex.theme.ColorsProvider
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

internal class PriledexLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned only in inflateLayout; both later init steps depend on it.
     */
    private lateinit var binding: LogoButtonBinding

    /**
     * No-op by default; the listener reads it at click time, so it can be reassigned at any point
     * after construction.
     */
    var onPriledexLogoButtonClick: () -> Unit = {}

    private val colorsProvider: ColorsProvider by lazy { Priledex.dependencies.getColorsProvider() }

    init {
        inflateLayout()
        applyBackgroundColor()
        bindClickListener()
    }

    private fun applyBackgroundColor() {
        binding.rootView.setBackgroundColor(colorsProvider.colorsConfig.logoBackgroundColor)
    }

    private fun inflateLayout() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.priledex_view_priledex_logo, this)

        val rootView = this
        // Binds the child views by id; fails with the id of the first missing view.
        var id = R.id.defaultHeightSpace
        // The spacer is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<Space>(rootView, id) != null) {
            id = R.id.priledexButton
            val logoButton = ViewBindings.findChildViewById<PriledexLogoButtonView>(rootView, id)
            if (logoButton != null) {
                binding = LogoButtonBinding(rootView, logoButton)
                return
            }
        }
        // id ends at the first view that could not be found.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun bindClickListener() {
        binding.logoButton.setOnClickListener {
            // Calls whatever callback is set at the time of the click, not the one set at
            // construction.
            onPriledexLogoButtonClick()
        }
    }
}
