/*
 * Binds favourite product rows in a vertical list or a grid template, chosen by switchLayout. In
 * the vertical template it fills the star rating. Each row's remove button asks the favourites
 * store to drop the product by its sid. When that succeeds and the owning fragment is still a
 * TransformerFragment, the fragment removes the row itself. Taps on products are reported before
 * the base click handling finishes, and images load through Glide. The inherited layout field is
 * shared state: switchLayout writes it and onBindViewHolder reads it to decide whether stars are
 * bound.
 */
package com.mivivik.library.Modules.Transformer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.Modules.Transformer.TransformerFragment;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Singletons.Favourites.Favourites;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

public class FavouritesProductAdapter extends BindAdapterBase implements TransformerAdapterInterface {

    public FavouritesProductAdapter() {
        super(R.layout.template_favourites_port_vert_8);
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ProductElement el = (ProductElement) getElement(position);
        // Fetched for every row but used only in the vertical template; in the grid template it
        // may be null without harm.
        final TextView starsText = (TextView) holder.children.get(R.id.l_stars_text);

        // There is no null check inside this branch, so the vertical favourites template must
        // contain both l_stars and l_stars_text.
        if (layout == R.layout.template_favourites_port_vert_8) {
            ((StarsView) holder.children.get(R.id.l_stars)).setScore((float) el.reviewScore);
            starsText.setText(Util.decimPlace(el.reviewScore, 1));
        }

        // Layouts without a remove button skip the listener entirely.
        if (holder.checkAllExist(R.id.l_remove_from_favorites)) {
            holder.children.get(R.id.l_remove_from_favorites)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The element is captured at bind time, and setOnClickListener replaces
                        // any earlier listener, so a recycled holder always removes the element it
                        // was bound to last.
                        Tools.getFavourites().remove(el.sid, new Favourites.FavouritesRemoveAdapter() {
                            @Override
                            public void onSuccess(Favourites data, Exception ex) {
                                super.onSuccess(data, ex);
                                // The removal completes in a callback, by which time the fragment
                                // may be gone, hence the null check; only a TransformerFragment
                                // can drop a row locally by sid.
                                BaseModuleFragment baseModuleFragment = fragment.get();
                                if (baseModuleFragment != null && baseModuleFragment instanceof TransformerFragment) {
                                    ((TransformerFragment)baseModuleFragment).removeInternal(el.sid);
                                }
                            }
                        });
                    }
                });
        }

    }

    @Override
    public void onBeforeElementClicked(BindElement element) {
        super.onBeforeElementClicked(element);
        if (element instanceof ProductElement) {
            ProductElement product = (ProductElement) element;
            // Only ProductElements are reported, always with the fixed source label "Schowek".
            Tools.getReporter().reportProductSelected(product, product.variant, product.brand, "Schowek");
        }
    }

    @Override
    public void loadImage(ImageView iw, String s) {
        // The image path is expanded to a full URL. no_image serves as both placeholder and error
        // image, and dontAnimate stops Glide from cross-fading into recycled views.
        String url = RestEx2.makeUrl(s);

        GlideApp.with(IM.context())
                .load(url)
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image)
                .into(iw);
    }

    @Override
    public void switchLayout(boolean isSingeColumn) {
        // True selects the only favourites template in which stars are bound; false selects the
        // grid.
        if(isSingeColumn) {
            layout = R.layout.template_favourites_port_vert_8;
        } else {
            layout = R.layout.template_favourites_port_grid_8;
        }
    }
}
