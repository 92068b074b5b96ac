/*
 * Shows a product colour swatch in an image view, with an optional check mark on top. Assigning
 * color makes Glide load either the colour's image URL or a drawable built from its hex colours.
 * selectColor shows or hides the mark and picks a white or grey mark from the colour id.
 */
package com.mivivik.library.Custom.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.Models.ProductColor
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import java.util.Locale

class ProductColorView: ConstraintLayout {

    // Colour ids that get a white check mark instead of a grey one
    private val whiteCheckmarkList: List<String> = listOf("brązowy", "czarny", "czerwony", "fioletowy", "niebieski", "albastru", "maro", "negru", "rosu", "violet")

    val view: ImageView
    val arrowView: View

    /**
     * Every assignment reloads the swatch at once, including the null one in the constructor. A
     * mark that is already shown keeps its old background until selectColor is called again.
     */
    var color: ProductColor? = null
        set(value) {
            field = value
            makeColorAndSet(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val v = inflate(context, R.layout.view_product_color, this)
        view = v.findViewById(R.id.view_product_color_view)
        arrowView = v.findViewById(R.id.view_product_color_arrow)
        // This runs the setter, so view must already be assigned by this point; with null it shows
        // the placeholder drawable.
        color = null
    }

    fun selectColor(isChecked: Boolean) {
        if (isChecked) {
            arrowView.visibility = View.VISIBLE
            // A null colour gives a null name, which the list never contains, so the grey mark is
            // used.
            val colorName = color?.id?.lowercase(Locale.getDefault())
            if (whiteCheckmarkList.contains(colorName)) {
                arrowView.background =
                    AppCompatResources.getDrawable(context, R.drawable.filter_checkbox_arrow_white)
            } else {
                arrowView.background =
                    AppCompatResources.getDrawable(context, R.drawable.filter_checkbox_arrow_grey)
            }
        } else {
            arrowView.visibility = View.GONE
        }
    }

    private fun makeColorAndSet(color: ProductColor?) {
        if (color != null) {
            // A null or blank URL counts as absent, so the swatch falls back to the hex colours.
            val imageUrl = color.imageUrl.takeIf { !it.isNullOrBlank() }
            val colors = color.hexColors
            // Either a URL string or a Drawable ends up here, and Glide loads both. Two or more
            // hex entries give a bottom-left to top-right gradient, one gives a flat fill and none
            // gives the placeholder. Color.parseColor throws IllegalArgumentException for a string
            // it cannot parse.
            val drawable = imageUrl
                ?: when (colors.size) {
                    0 -> AppCompatResources.getDrawable(context, R.drawable.za_lepka)
                    1 -> ColorDrawable(Color.parseColor(colors.first()))
                    else -> GradientDrawable(GradientDrawable.Orientation.BL_TR, colors.map { Color.parseColor(it) }.toIntArray())
                }

            GlideApp.with(view)
                .load(drawable)
                .centerCrop()
                .into(view)
        } else {
            GlideApp.with(view)
                .load(AppCompatResources.getDrawable(context, R.drawable.za_lepka))
                .centerCrop()
                .into(view)
        }
    }

}
