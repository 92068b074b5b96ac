/*
 * A plain view holder with no fields; the dialog's binders find their views on itemView.
 */
package com.mivivik.library.Pages.Order.delivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PostLikePointVh(view: View) : RecyclerView.ViewHolder(view)
