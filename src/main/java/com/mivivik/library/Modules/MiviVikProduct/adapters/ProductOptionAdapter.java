/*
 * Lists product variants as either sizes or colours, chosen by the isSize flag. The flag picks the
 * row layout and also which field of each variant is shown and matched. The constructor focuses
 * the first variant whose size or colour equals that of the given selection. A tap is ignored
 * while the HeartSetupListener loading state is null or true; otherwise it moves focus to the
 * tapped row and reports that variant's SKU to the OnVariantSelectedListener. hasToSetFocus,
 * isChosen and getSelected let the owner force a default choice and read the current one.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.mivivik.library.Modules.MiviVikProduct.HeartSetupListener;
import com.mivivik.library.Modules.MiviVikProduct.model.Variant;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.List;

public class ProductOptionAdapter extends RecyclerView.Adapter<ProductOptionAdapter.ViewHolder> {

	private List<Variant> variantList;
	private boolean isSize;
	private OnVariantSelectedListener listener;

	/**
	 * Index of the focused variant, or -1 (the same value as DEFAULT_FOCUSED) when none is chosen.
	 */
	private int focusedItem = -1;

	public static final int DEFAULT_FOCUSED = -1;

	public ProductOptionAdapter(List<Variant> variantList, boolean isSize, OnVariantSelectedListener listener, Variant selected) {
		this.variantList = variantList;
		this.isSize = isSize;
		this.listener = listener;

		// With no prior selection, focus stays at -1 and no row is highlighted.
		if (selected == null)
			return;

		Optional<Variant> selectedVariant = Stream.of(variantList)
				.filter(variant -> {
					if (isSize)
						return variant.getVariant().getSize().equals(selected.getVariant().getSize());
					else
						return variant.getVariant().getColor().equals(selected.getVariant().getColor());
				}).findFirst();

		// If no variant matches, focus stays at -1.
		if (!selectedVariant.isEmpty())
			this.focusedItem = variantList.indexOf(selectedVariant.get());
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		if (isSize)
			return new ViewHolder(inflater.inflate(R.layout.list_item_product_size, parent, false));
		else
			return new ViewHolder(inflater.inflate(R.layout.list_item_product_color, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		Variant selectedVariant = variantList.get(position);
		String text = isSize ? selectedVariant.getVariant().getSize() : selectedVariant.getVariant().getColor();
		holder.textView.setText(text);

		if (position == focusedItem) {
			holder.background.setBackgroundResource(R.drawable.color_list_element_background);
			holder.textView.setTextColor(ContextCompat.getColor(IM.context(), R.color.base_blue));
		}
		else {
			holder.background.setBackgroundResource(R.drawable.size_list_element_background);
			holder.textView.setTextColor(ContextCompat.getColor(IM.context(), R.color.l_black_text));
		}

		holder.root.setOnClickListener(v -> {
			Boolean loadingState = Event.Bus.post(HeartSetupListener.class).getLoadingState();

			// A null answer is treated like true, so a tap only goes through when the loading
			// state is explicitly false.
			if (loadingState == null || loadingState)
				return;

			int oldFocused = focusedItem;
			focusedItem = holder.getAdapterPosition();

			// Reports with isDefault false, which marks this as a user choice, unlike the
			// automatic pick in hasToSetFocus.
			select(selectedVariant, oldFocused, position, false);
		});
	}

	public void select(Variant selectedVariant, int oldFocused, boolean isDefault) {
		listener.onSelected(selectedVariant.getVariant().getProductSku(), isSize, isDefault);
	}

	public void select(Variant selectedVariant, int oldFocused, int position, boolean isDefault) {
		listener.onSelected(selectedVariant.getVariant().getProductSku(), isSize, isDefault);
	}

	@Override
	public int getItemCount() {
		return variantList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public View root;

		public LinearLayout background;

		public TextView textView;

		public ViewHolder(View itemView) {
			super(itemView);
			this.root = itemView;
			this.background = itemView.findViewById(R.id.list_item_product_size_background);
			this.textView = itemView.findViewById(R.id.list_item_product_size_text);
		}
	}

	/**
	 * Does nothing if a variant is already focused. Otherwise it focuses the first variant and
	 * reports it with isDefault true. Because it reads index 0, the list must hold at least one
	 * variant.
	 */
	public void hasToSetFocus() {
		if (focusedItem != -1)
			return;

		focusedItem = 0;
		select(variantList.get(0), 0, 0, true);
	}

	public boolean isChosen() {
		return focusedItem >= 0;
	}

	/**
	 * Returns null while nothing is focused, which matches isChosen returning false.
	 */
	public Variant getSelected() {
		if (focusedItem == -1)
			return null;

		return variantList.get(focusedItem);
	}
}
