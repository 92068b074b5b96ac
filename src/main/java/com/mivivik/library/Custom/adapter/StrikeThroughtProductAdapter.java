/*
 * Binds product rows after the base binding, treating each item as a ProductElement and adjusting
 * price views found by id in holder.children. It strikes through the old price and renders the
 * current price with a bold body and smaller last two characters. It then shows or hides a
 * promotion block, made up of the struck srp price, the percentage drop, the lowest-price label
 * and the omnibus value, depending on the element's values. Each view is changed only when the
 * holder has it, so layouts that lack some of these views still bind. loadImage fills image views
 * through Glide with a fallback drawable.
 */
package com.mivivik.library.Custom.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.entity.IProduct;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.AutoResizeTextView;
import com.mivivik.library.Utility.Tools;

public class StrikeThroughtProductAdapter extends BindAdapterBase implements IProduct {

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast requires every item in this adapter to be a ProductElement.
        ProductElement element = (ProductElement) getItem(position);
        if (holder.checkAllExist(R.id.l_price_old)) {
            // holder.visible receives the price comparison and the id, and the strike flag is
            // added only when it returns true. The flag is ORed into the current flags, so binding
            // the same view again changes nothing.
            if (holder.visible(element.oldPrice > element.price, R.id.l_price_old)) {
                TextView tmp = (TextView) holder.children.get(R.id.l_price_old);
                tmp.setPaintFlags(tmp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        if (holder.children.get(R.id.l_price) != null) {
            AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.l_price);
            SpannableString tempSpannableString = new SpannableString(Tools.asPrice(element.price));
            // All characters except the last two are bold, and the last two are drawn at 80% size.
            // For a 6-character price, characters 0 to 3 are bold and 4 to 5 are smaller.
            tempSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tempSpannableString.length() - 2, 0);
            tempSpannableString.setSpan(new RelativeSizeSpan(0.8f), tempSpannableString.length() - 2, tempSpannableString.length(), 0);
            tempTextView.setText(tempSpannableString);
        }

        // Both conditions must hold: a percentage above 5 and a positive srpPromo. When
        // l_price_old exists, this block sets its final visibility and text and overrides the
        // oldPrice check above.
        if (element.percentageDiffInSrpPromoPrice > 5 && element.srpPromo > 0) {
            if (holder.children.get(R.id.l_price_old) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.l_price_old);
                tempTextView.setVisibility(View.VISIBLE);
                tempTextView.setPaintFlags(tempTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tempTextView.setText(Tools.asPrice(element.srpPromo));
            }
            if (holder.children.get(R.id.omnibus_percentage_dif) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.omnibus_percentage_dif);
                tempTextView.setVisibility(View.VISIBLE);
                // Formats the percentage as a negative label; 12 becomes -12%.
                tempTextView.setText(String.format("-%d%%", element.percentageDiffInSrpPromoPrice));
            }
            if (holder.children.get(R.id.lowest_price_text) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.lowest_price_text);
                tempTextView.setVisibility(View.VISIBLE);
            }
            if (holder.children.get(R.id.lowest_price_value) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.lowest_price_value);
                tempTextView.setVisibility(View.VISIBLE);
                tempTextView.setText(Tools.asPrice(element.omnibusPrice));
            }
        } else {
            // INVISIBLE keeps the space these views take in the layout, so the row layout does not
            // shift when there is no promotion.
            if (holder.children.get(R.id.lowest_price_value) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.lowest_price_value);
                tempTextView.setVisibility(View.INVISIBLE);
            }
            if (holder.children.get(R.id.lowest_price_text) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.lowest_price_text);
                tempTextView.setVisibility(View.INVISIBLE);
            }
            if (holder.children.get(R.id.omnibus_percentage_dif) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.omnibus_percentage_dif);
                tempTextView.setVisibility(View.INVISIBLE);
            }
            if (holder.children.get(R.id.l_price_old) != null) {
                AutoResizeTextView tempTextView = (AutoResizeTextView) holder.children.get(R.id.l_price_old);
                tempTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void loadImage(ImageView iw, String url) {
        // The value passes through RestEx2.makeUrl before loading. no_image serves both as the
        // placeholder while loading and as the image on failure, and dontAnimate shows the result
        // without a transition.
        String image = RestEx2.makeUrl(url);
        GlideApp
                .with(iw.getContext())
                .load(image)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .dontAnimate()
                .into(iw);
    }
}
