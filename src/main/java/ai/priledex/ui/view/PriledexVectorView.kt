/*
 * Tints a vector image either with a solid color filter or with a gradient composited in onDraw.
 * Setting fillColorType picks the path and triggers a redraw.
 */
package ai.priledex.ui.view

import ai.priledex.obfs.chat.Background
import ai.priledex.view.GradientPaintFactory
import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A vector icon painted with a solid color or a gradient.
 */
open class PriledexVectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The image resource is loaded as soon as this is assigned.
     */
    var vectorDrawableResourceId: Int = 0
        set(value) {
            field = value
            setImageResource(value)
        }

    var fillColorType: Background? = null
        /**
         * The JVM name keeps this setter from clashing with setFillColorType below.
         */
        @JvmName("assignFillColorType") set(value) {
            field = value
            // Any non-solid value, a gradient included, clears the filter so that onDraw colors
            // the untinted icon.
            if (value is Background.SolidFill) setColorFilter(value.color, PorterDuff.Mode.SRC_IN) else clearColorFilter()
            invalidate()
        }

    fun setFillColorType(colorType: Background?) {
        fillColorType = colorType
    }

    override fun onDraw(canvas: Canvas) {
        val gradient = fillColorType as? Background.GradientColorType
        // With no gradient or zero size, the icon is drawn plainly.
        if (gradient == null || width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }
        val w = width.toFloat()
        val h = height.toFloat()
        // The offscreen layer lets SRC_IN act only on the icon's pixels, not on what lies behind
        // the view.
        val layer = canvas.saveLayer(0f, 0f, w, h, null)
        super.onDraw(canvas)
        val paint = GradientPaintFactory.createGradientPaint(gradient, w, h)
        // SRC_IN keeps the gradient only where the icon has drawn, using the icon's alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, w, h, paint)
        // Restoring composites the layer back onto the canvas.
        canvas.restoreToCount(layer)
    }
}
