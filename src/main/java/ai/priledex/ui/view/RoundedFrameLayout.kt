/*
 * Keeps a rounded path built from four corner radii and the view size, plus an optional fill
 * paint. dispatchDraw clips to that path, fills it, then draws the children inside it. The path
 * and paint are rebuilt on each size change, because both depend on width and height.
 */
package ai.priledex.ui.view

import ai.priledex.obfs.chat.Background
import ai.priledex.obfs.chat.CornerRadii
import ai.priledex.view.GradientPaintFactory
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose background, solid or gradient, and children are cut to rounded corners.
 */
open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * All corners are square until setCornerRadiiPx is called.
     */
    private var cornerRadii = CornerRadii(0f, 0f, 0f, 0f)
    private val path = Path()
    /**
     * While null, no background fill is drawn.
     */
    private var paint: Paint? = null

    var backgroundColorType: Background? = null
        /**
         * The JVM name avoids a clash with setBackgroundColorType.
         */
        @JvmName("assignBackgroundColorType") set(value) {
            field = value
            updatePaint()
        }

    init {
        setWillNotDraw(false)
    }

    fun setBackgroundColorType(colorType: Background?) {
        backgroundColorType = colorType
    }

    fun setCornerRadiiPx(radii: CornerRadii) {
        cornerRadii = radii
        updatePath()
    }

    /**
     * Before the first layout the size is 0, so the path is empty and no gradient paint exists;
     * both are rebuilt here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
        updatePaint()
    }

    /**
     * The clip is set before the fill and the children, so both take the rounded shape.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path)
        paint?.let { canvas.drawPath(path, it) }
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    private fun updatePath() {
        path.reset()
        val radii = with(cornerRadii) {
            // Path wants an x and a y radius per corner, clockwise from top-left; repeating each
            // value gives circular corners, for example topLeft 18 becomes 18, 18.
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radii, Path.Direction.CW)
        invalidate()
    }

    private fun updatePaint() {
        paint = when (val type = backgroundColorType) {
            is Background.SolidFill -> Paint().apply { color = type.color }
            is Background.GradientColorType -> if (width > 0 && height > 0) {
                GradientPaintFactory.createGradientPaint(type, width.toFloat(), height.toFloat())
            } else {
                null
            }
            else -> null
        }?.apply { isAntiAlias = true }
        // Anti-aliasing smooths the curved edge of whichever paint was created.
        invalidate()
    }
}
