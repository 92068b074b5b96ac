/*
 * Wraps a register button row's view; it holds no fields and binds nothing.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RegisterButtonVH(view: View): RecyclerView.ViewHolder(view) {

}
