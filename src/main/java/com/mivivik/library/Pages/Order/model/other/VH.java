/*
 * A bare RecyclerView holder that only wraps the given item view.
 */
package com.mivivik.library.Pages.Order.model.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VH extends RecyclerView.ViewHolder {
    public VH(View itemView) {
        super(itemView);
    }
}
