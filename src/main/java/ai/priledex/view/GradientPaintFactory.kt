/*
 * Builds a Paint whose shader is a two-colour linear gradient across a width by height box. It
 * runs from the gradient type's start colour to its end colour and is clamped beyond the end
 * points.
 */
package ai.priledex.view

import ai.priledex.obfs.chat.Background
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

object GradientPaintFactory {

    fun createGradientPaint(
        gradientColorType: Background.GradientColorType,
        width: Float,
        height: Float
    ): Paint {
        val alpha = atan(height.toDouble() / width)
        val w = width / 2
        val h = height / 2
        val diagonal = (cos(alpha) * height).toFloat()
        // The (w - w) and (h + diagonal - h) terms reduce to 0 and diagonal, so each end point
        // lies at distance diagonal from the centre along (-sin alpha, cos alpha), one on each
        // side. For a 100 by 100 box, alpha is pi/4 and diagonal is about 70.7, so the gradient
        // runs from (0, 100) to (100, 0).
        val x0 = (w + cos(alpha) * (w - w) - sin(alpha) * (h + diagonal - h)).toFloat()
        val y0 = (h + sin(alpha) * (w - w) + cos(alpha) * (h + diagonal - h)).toFloat()
        val x1 = (w + cos(alpha) * (w - w) - sin(alpha) * (h - diagonal - h)).toFloat()
        val y1 = (h + sin(alpha) * (w - w) + cos(alpha) * (h - diagonal - h)).toFloat()

        val linearGradient = LinearGradient(
            x0, y0,
            x1, y1,
            intArrayOf(
                gradientColorType.startColor,
                gradientColorType.endColor,
            ),
            null, Shader.TileMode.CLAMP
        )

        return Paint().apply {
            shader = linearGradient
        }
    }
}
