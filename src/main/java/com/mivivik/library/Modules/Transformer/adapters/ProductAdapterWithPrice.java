/*
 * Extends the transformer product binding so it starts in, and switches between, the template 2
 * layouts. In vertical layouts it rewrites the rating text with a " / 5" suffix.
 */
package com.mivivik.library.Modules.Transformer.adapters;

import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

public class ProductAdapterWithPrice extends ProductAdapter {


    public ProductAdapterWithPrice() {
        super(R.layout.template_transformer_2_vertical);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        // The parent has already set the plain score text in vertical layouts, and the lines below
        // overwrite it. They must therefore run after this call.
        super.onBindViewHolder(holder, position);

        ProductElement element = (ProductElement) getElement(position);

        if (layout == R.layout.template_transformer_1_vertical || layout == R.layout.template_transformer_2_vertical) {
            final TextView starsText = (TextView) holder.children.get(R.id.l_stars_text);
            final StarsView stars = ((StarsView) holder.children.get(R.id.l_stars));
            if (stars != null && starsText != null) {
                stars.setScore((float) element.reviewScore);
                // For example, if decimPlace gives "4.5", the label reads "4.5 / 5".
                starsText.setText(Util.decimPlace(element.reviewScore, 1) + " / 5");
            }
        }

    }

    @Override
    public void switchLayout(boolean isSingeColumn) {
        if(isSingeColumn)
            layout = R.layout.template_transformer_2_vertical;
        else
            layout = R.layout.template_transformer_2_grid;
    }
}
