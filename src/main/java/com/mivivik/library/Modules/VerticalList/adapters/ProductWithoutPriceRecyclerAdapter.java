/*
 * Binds product rows without a price in a vertical list module. After the base binding, each row's
 * star view and score text are filled from the ProductElement's reviewScore. Item images are
 * fetched with Glide from a URL built by RestEx2.makeUrl. Every item must be a ProductElement,
 * since the bind casts it without checking.
 */
package com.mivivik.library.Modules.VerticalList.adapters;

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
import com.inverce.mod.core.IM;

public class ProductWithoutPriceRecyclerAdapter extends BindRecyclerAdapter<BindElement> {

    public ProductWithoutPriceRecyclerAdapter(BaseModuleFragment fragment, BaseModuleInfo module_info, int view_id) {
        super(fragment, module_info, view_id);
    }

    @Override
    public void onBindViewHolder(BindRecyclerHolder holder, int position) {
        // Calling the base binding first keeps the rating values set below from being overwritten.
        super.onBindViewHolder(holder, position);

        ProductElement product = (ProductElement) getItem(position);

        TextView stars_text = holder.bind.findT(R.id.l_stars_text);
        StarsView stars = holder.bind.findT(R.id.l_stars);

        // The float cast narrows reviewScore for StarsView; the text on the next line formats the
        // same score with one decimal place requested.
        stars.setScore((float) product.reviewScore);
        stars_text.setText(Util.decimPlace(product.reviewScore, 1));
    }

    @Override
    public void loadImage(ImageView iw, String path) {
        // The relative path is expanded by RestEx2.makeUrl so Glide receives a loadable URL.
        path = RestEx2.makeUrl(path);

        // The Glide request uses IM.context() rather than the ImageView's context, unlike the
        // priced-product adapter.
        GlideApp.with(IM.context())
                .load(path)
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image)
                .into(iw);
    }
}
