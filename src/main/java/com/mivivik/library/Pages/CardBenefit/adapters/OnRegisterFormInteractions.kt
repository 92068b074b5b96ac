/*
 * Lets register-form code toggle a progress indicator and fetch a row's view holder by position.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import androidx.recyclerview.widget.RecyclerView

interface OnRegisterFormInteractions {
    fun showProgressBar()
    fun hideProgressBar()
    fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder?
}
