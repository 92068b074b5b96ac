/*
 * Generic RecyclerView view holder that keeps a typed view binding alongside its item view.
 */
package com.mivivik.library.Utility

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BVH<B : ViewBinding> (
    itemView: View,
    val bindings: B
) : RecyclerView.ViewHolder(itemView)
