/*
 * Binds product detail rows through the shared bind-adapter base using the detail template, then
 * appends a colon to each row's key label.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;

public class DetailsAdapter extends BindAdapterBase {

	public DetailsAdapter(){
		super(R.layout.template_product_detail);
	}

	@Override
	public void onBindViewHolder(BindViewHolder viewHolder, int position) {
		super.onBindViewHolder(viewHolder, position);
		TextView key = viewHolder.view.findViewById(R.id.l_key);
		// Rows whose layout has no key view are skipped.
		if (key != null) {
			key.setText(key.getText().toString() + ":");
		}
	}
}
