/*
 * Binds product rows that show a price in a vertical list module. Each bind lets the base adapter
 * do its generic binding first, then sets the star view and the score text from the product's
 * reviewScore, and strikes through the old price when the row layout has one. Images load through
 * Glide from a URL built by RestEx2.makeUrl. Every item given to this adapter must be a
 * ProductElement, because each one is cast to that type.
 */
package com.mivivik.library.Modules.VerticalList.adapters;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.recycler.BindRecyclerAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.Util;

public class ProductWithPriceRecyclerAdapter extends BindRecyclerAdapter<BindElement> {

    public ProductWithPriceRecyclerAdapter(BaseModuleFragment fragment, BaseModuleInfo module_info, int view_id) {
        super(fragment, module_info, view_id);
    }

    @Override
    public void onBindViewHolder(BindRecyclerHolder holder, int position) {
        // The base binding runs first, so the rating values set below are not replaced by it.
        super.onBindViewHolder(holder, position);

        // This cast throws ClassCastException if the list holds any other BindElement subtype.
        ProductElement product = (ProductElement) getItem(position);

        TextView stars_text = holder.bind.findT(R.id.l_stars_text);
        StarsView stars = holder.bind.findT(R.id.l_stars);

        stars.setScore((float) product.reviewScore);
        // Only some row layouts contain an old-price view, so the strike-through is applied only
        // when that view exists.
        if (holder.bind.checkAllExist(R.id.l_price_old)) {
            TextView old_price = holder.bind.findT(R.id.l_price_old);
            // OR-ing the flag keeps the view's existing paint flags and adds only the
            // strike-through line.
            old_price.setPaintFlags(old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The same reviewScore drives both the stars and this text, formatted by Util.decimPlace
        // with one decimal place requested.
        stars_text.setText(Util.decimPlace(product.reviewScore, 1));

    }

    @Override
    public void loadImage(ImageView iw, String path) {
        // The stored path is turned into a full URL before Glide loads it.
        path = RestEx2.makeUrl(path);

        // Glide is bound to the ImageView's own context, and the same no_image drawable serves as
        // both placeholder and error image.
        GlideApp.with(iw.getContext())
                .load(path)
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image)
                .into(iw);
    }
}
