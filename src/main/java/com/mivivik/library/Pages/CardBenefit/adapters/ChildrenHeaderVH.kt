/*
 * Plain view holder for the children section header, with no logic.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChildrenHeaderVH(view: View) : RecyclerView.ViewHolder(view)
