package com.mivivik.library.Custom.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The linear layout manager of the horizontal module lists. */
public class HorizontalLayoutManager extends LinearLayoutManager {
    public HorizontalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
