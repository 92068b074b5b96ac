package com.mivivik.library.Modules.TabView.view

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves an empty gap of the given dimension between items, none after the last one.
 */
class JustSpaceItemDivider(@DimenRes private val spaceRes: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == RecyclerView.NO_POSITION || position >= state.itemCount - 1
        outRect.set(0, 0, 0, if (last) 0 else parent.resources.getDimensionPixelSize(spaceRes))
    }
}
