/*
 * A bare view holder that adds no behaviour to RecyclerView's base holder.
 */
package com.mivivik.library.Custom.filtering.page

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RootVh(view: View) : RecyclerView.ViewHolder(view)
