package com.mivivik.library.Core.adapters.base;

import android.view.View;

/**
 * Holds the row view of a {@link BaseElementAdapter}; the adapter keeps it as the view's tag.
 */
public class ItemViewHolder {
	public final View view;

	public ItemViewHolder(View view) {
		this.view = view;
	}
}
