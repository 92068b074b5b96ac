/*
 * Shows product colours as a row of square swatches in a RecyclerView, built in code without a
 * layout file. Each holder is a transparent LinearLayout sized by a dimension resource, with a
 * child view filled with the colour parsed from the item's value. The adapter tracks one focused
 * index. Tapping a swatch moves focus to it and rebinds all rows, so only that swatch gets the
 * framed background.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Modules.MiviVikProduct.model.ProductColor;
import com.mivivik.library.R;

import java.util.List;

public class ProductColorsAdapter extends RecyclerView.Adapter<ProductColorsAdapter.ColorsViewHolder> {

	private List<ProductColor> colorsList;

	/**
	 * Starts at 0, so the first swatch is framed before any tap.
	 */
	private int focusedItem = 0;

	public ProductColorsAdapter(List<ProductColor> colorsList) {
		this.colorsList = colorsList;
	}

	@Override
	public ColorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LinearLayout linearLayout = new LinearLayout(parent.getContext());

		int dimenSize = (int) parent.getContext().getResources().getDimension(R.dimen.color_list_element_height);
		int marginSize = (int) parent.getContext().getResources().getDimension(R.dimen.reg_more_less_top);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dimenSize, dimenSize);
		params.weight = 1.0f;
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		params.rightMargin = marginSize;

		linearLayout.setLayoutParams(params);
		linearLayout.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.transparent));

		return new ProductColorsAdapter.ColorsViewHolder(linearLayout);
	}

	@Override
	public void onBindViewHolder(final ColorsViewHolder holder, final int position) {
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException for any string it cannot parse.
		final int color = Color.parseColor(colorsList.get(position).getValue());

		holder.tilt.setBackgroundColor(color);

		// Resource 0 removes the frame, which matters for recycled holders that were framed
		// before.
		if (position == focusedItem)
			holder.itemView.setBackgroundResource(R.drawable.color_list_element_background);
		else
			holder.itemView.setBackgroundResource(0);

		holder.itemView.setOnClickListener(v -> {
			// Reads the holder's current adapter position at click time rather than the position
			// captured at bind, which may be stale.
			focusedItem = holder.getAdapterPosition();
			notifyDataSetChanged();
		});
	}

	@Override
	public int getItemCount() {
		return colorsList.size();
	}

	public class ColorsViewHolder extends RecyclerView.ViewHolder {

		public View tilt;

		public ColorsViewHolder(LinearLayout itemLayout) {
			super(itemLayout);

			tilt = new View(itemLayout.getContext());

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);

			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

			// These margins are in pixels; the 5px inset lets the parent's frame background show
			// around the swatch.
			params.setMargins(5, 5, 5, 5);

			tilt.setLayoutParams(params);

			itemLayout.addView(tilt);
		}
	}
}
