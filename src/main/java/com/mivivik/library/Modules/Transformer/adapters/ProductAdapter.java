/*
 * Binds product rows for transformer lists in four known templates: vertical and grid forms of
 * templates 1 and 2. Every row gets a struck-through old price that is shown only when the element
 * asks for it, and price labels that follow the price values while the price view is shown. In the
 * template 1 grid, the old price is re-anchored depending on whether the current price is visible.
 * In either vertical template the star rating is filled. switchLayout writes the layout field that
 * onBindViewHolder reads, and subclasses pass their own starting template through the int
 * constructor.
 */
package com.mivivik.library.Modules.Transformer.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

public class ProductAdapter extends BindAdapterBase implements TransformerAdapterInterface {
    public ProductAdapter() {
        super(R.layout.template_transformer_1_vertical);
    }

    /**
     * Lets subclasses such as ProductAdapterWithPrice start from another template.
     */
    public ProductAdapter(int layout) {super(layout);}

    @Override
    public void switchLayout(boolean isSingeColumn) {
        if(isSingeColumn)
            this.layout = R.layout.template_transformer_1_vertical;
        else
            this.layout = R.layout.template_transformer_1_grid;
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ProductElement element = ((ProductElement) getElement(position));
        TextView marketPrice = (TextView) holder.children.get(R.id.l_price_old);

        if(marketPrice != null) {
            // OR-ing keeps the existing paint flags, and rebinding a recycled view leaves the bit
            // set without side effects.
            marketPrice.setPaintFlags(marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            UI.visible(marketPrice, element.shouldShowOldPrice());
        }

        // Labels are toggled only while the price view exists and is not GONE. Example: oldPrice 0
        // and price 19.99 shows web_shop_price_label and hides shop_price_label.
        if(holder.children.get(R.id.l_price) != null && holder.children.get(R.id.l_price).getVisibility() != View.GONE){
            holder.visible(element.oldPrice > 0, R.id.shop_price_label);
            holder.visible(element.price > 0, R.id.web_shop_price_label);
        }
        // Of the non-vertical layouts, only the template 1 grid is adjusted; the template 2 grid
        // gets nothing more here.
        if(!(layout == R.layout.template_transformer_1_vertical || layout == R.layout.template_transformer_2_vertical)){

            if (layout == R.layout.template_transformer_1_grid) {
                // Re-anchoring needs RelativeLayout params. The early return is safe because this
                // is the last step of the method.
                if (marketPrice == null || !(marketPrice.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
                    return;
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) marketPrice.getLayoutParams();
                TextView price = (TextView) holder.children.get(R.id.l_price);
                // Holders are recycled, so each branch sets or clears every rule the other branch
                // uses; passing 0 as the subject removes a rule. A price that is INVISIBLE rather
                // than VISIBLE also takes the else branch.
                if (price != null && price.getVisibility() == View.VISIBLE) {
                    params.addRule(RelativeLayout.ALIGN_RIGHT, price.getId());
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                } else {

                    params.addRule(RelativeLayout.ALIGN_RIGHT, 0);
                    // The one-argument addRule sets the rule to true, pinning the old price to the
                    // parent's bottom-right corner.
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
            }
        } else {

            // Stars are filled only when both views exist in the current vertical template.
            final TextView starsText = (TextView) holder.children.get(R.id.l_stars_text);
            final StarsView stars = ((StarsView) holder.children.get(R.id.l_stars));
            if (stars != null && starsText != null) {
                stars.setScore((float) element.reviewScore);
                starsText.setText(Util.decimPlace(element.reviewScore, 1));
            }
        }
    }

    @Override
    public void loadImage(ImageView iw, String s) {
        String url = RestEx2.makeUrl(s);

        GlideApp.with(IM.context())
                .load(url)
                .placeholder(R.drawable.no_image)
                .dontAnimate()
                .error(R.drawable.no_image)
                .into(iw);
    }

}
