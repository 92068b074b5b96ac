/*
 * Holds one row view for a RecyclerView and binds no data itself.
 */
package com.mivivik.library.Custom.filtering.page

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChildVh(
    view: View
) : RecyclerView.ViewHolder(view)
