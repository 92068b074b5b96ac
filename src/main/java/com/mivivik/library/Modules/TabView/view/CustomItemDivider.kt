/*
 * Draws a horizontal divider drawable under RecyclerView items and reserves room for it.
 * getItemOffsets adds the divider's intrinsic height as bottom space for every item, and onDraw
 * paints the drawable into the bottom of each visible child's decorated bounds, clipped to the
 * padding when the list clips to padding.
 */
package com.mivivik.library.Modules.TabView.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.R

import kotlin.math.roundToInt

class CustomItemDivider(context: Context, private val drawOnLastElement:Boolean = true) :
    RecyclerView.ItemDecoration() {
    private val divider: Drawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.divider_gray
        )!!
    }
    private val bounds: Rect by lazy { Rect() }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }
        canvas.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        // With drawOnLastElement false the final visible child gets no divider, though
        // getItemOffsets still reserves its space; with no children the range 0 until -1 is empty.
        val childCount = if(drawOnLastElement) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Example: decorated bottom 200 and translationY 3.6 give bottom 204, so a 2 px
            // divider spans 202 to 204, inside the space added by getItemOffsets, and it follows
            // the child while it is animated.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }
}
