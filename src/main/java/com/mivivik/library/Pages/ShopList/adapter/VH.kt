/*
 * Holds a row view only and caches no child views.
 */
package com.mivivik.library.Pages.ShopList.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VH(view: View) : RecyclerView.ViewHolder(view)
