/*
 * Plain view holder for the ComplementaryDataNow row, with no logic.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ComplementaryDataNowVH(view: View) : RecyclerView.ViewHolder(view)
