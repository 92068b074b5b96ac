/*
 * Backs a ListView of product variants; each row shows a radio button, the attribute value and a
 * formatted price. The constructor sorts the given list in place by attribute value, so the
 * caller's list is reordered and positions here follow that order. Rows are reused through a
 * tag-stored holder, and findByPageId maps an sid back to a position in the sorted list.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.mivivik.library.Modules.MiviVikProduct.model.ProductVariant;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductVariantAdapter extends BaseAdapter {

	List<ProductVariant> productVariantList;

	public ProductVariantAdapter(List<ProductVariant> productVariantList) {
		this.productVariantList = productVariantList;
		Collections.sort(this.productVariantList, new Comparator<ProductVariant>() {
			@Override
			public int compare(ProductVariant lhs, ProductVariant rhs) {
				return lhs.getAttrValue().compareTo(rhs.getAttrValue());
			}
		});
	}

	@Override
	public int getCount() {
		return productVariantList.size();
	}

	@Override
	public ProductVariant getItem(int position) {
		// A negative position returns a placeholder variant instead of indexing the list.
		if (position < 0 ) {
			return new ProductVariant("", "unknown", "1", "1", "", "");
		}

		return productVariantList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view without a holder tag is dropped and inflated again, so the cast below
		// only ever sees tagged views.
		if (view != null && view.getTag() == null) view = null;

		if (view == null) {
			holder = new ViewHolder();
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			view = inflater.inflate(R.layout.template_variant_2, null);

			holder.radioBtn = (RadioButton) view.findViewById(R.id.l_radio_btn);
			holder.variantTxt = (TextView) view.findViewById(R.id.l_product_variant);
			holder.priceTxt = (TextView) view.findViewById(R.id.l_product_price);
			view.setTag(holder);
		}
		if (holder == null) {
			holder = (ViewHolder) view.getTag();
		}

		ProductVariant item = getItem(position);
		if (item != null) {
			// When Util.nullOrEmpty matches the price string, 0 is shown. Otherwise a string such
			// as "12.5" parses to 12.5f before Tools.asPrice formats it, and a non-numeric string
			// makes parseFloat throw NumberFormatException.
			float price = Util.nullOrEmpty(item.getPrice()) ? 0.0f : Float.parseFloat(item.getPrice());
			holder.priceTxt.setText(Tools.asPrice(price));
			holder.variantTxt.setText(item.getAttrValue());
			holder.radioBtn.setChecked(item.isChecked());
		}

		return view;
	}

	private class ViewHolder {
		RadioButton radioBtn;
		TextView variantTxt;
		TextView priceTxt;
	}

	public int findByPageId(String sid) {
		int idx = -1;
		// The loop does not stop at a match, so with duplicate sids the last index wins; -1 means
		// no variant matched.
		for (int i = 0; i < productVariantList.size(); i ++){
			if (productVariantList.get(i).sid.equals(sid)){
				idx = i;
			}
		}
		return idx;
	}
}
