/*
 * Bare RecyclerView view holder wrapping only its item view.
 */
package com.mivivik.library.Utility

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DVH(itemView: View) : RecyclerView.ViewHolder(itemView)
