/*
 * Plain view holder for the ComplementaryDataLater row, with no logic.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ComplementaryDataLaterVH(view: View) : RecyclerView.ViewHolder(view)
