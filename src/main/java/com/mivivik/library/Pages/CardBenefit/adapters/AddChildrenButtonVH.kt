/*
 * Plain view holder for the add-children button row, with no logic.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddChildrenButtonVH(view: View) : RecyclerView.ViewHolder(view)
