/*
 * Plain view holder for one children row, with no logic.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChildrenRowVH(view: View) : RecyclerView.ViewHolder(view)
