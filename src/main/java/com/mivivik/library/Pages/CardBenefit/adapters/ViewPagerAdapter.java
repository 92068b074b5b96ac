/*
 * Supplies the card-benefit slider pages, one per SlideElement. Each slide is inflated with its
 * views kept in a ViewHolder tag, filled with two titles from string resources and an image loaded
 * through Glide, and given a close button that navigates back. The returned view is also the page
 * key, which isViewFromObject checks by identity and destroyItem removes from the container.
 */
package com.mivivik.library.Pages.CardBenefit.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Pages.CardBenefit.models.SlideElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.Screen;
import com.inverce.mod.core.IM;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<SlideElement> data;

    public ViewPagerAdapter(@NonNull List<SlideElement> slideElements) {
        this.data = slideElements;
    }

    /**
     * Turns a string resource id into text, mapping a null result to empty text.
     */
    private String getString(@NonNull Context context, int id) {
        String result = context.getResources().getString(id);
        return (result == null) ? "" : result;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (container.getTag() != null) ? container : null;
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(IM.context()).inflate(R.layout.list_item_card_benefit_slider, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SlideElement element = data.get(position);
        Context context = view.getContext();

        holder.benefitTitle.setText(getString(context, element.getTitle()));
        holder.benefitTitle2.setText(getString(context, element.getTitle2()));

        // slides 2 and 3 get their own image padding
        if (position == 2) {
            holder.benefitImage.setPadding(0, Screen.dpToPx(10), 0, Screen.dpToPx(4));
        } else if (position == 3) {
            holder.benefitImage.setPadding(0, Screen.dpToPx(-10), 0, Screen.dpToPx(-10));
        }

        GlideApp.with(IM.context())
                .load(element.getImage())
                .dontAnimate()
                .fitCenter()
                .into(holder.benefitImage);

        // Every slide's close button leaves the slider by going back one page.
        holder.benefitCloseButton.setOnClickListener(v -> NavigationRequest.goBack().go());

        // The pager expects instantiateItem to add the page to the container itself; the view is
        // returned as the key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of list_item_card_benefit_slider to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Returns the same value as getCount.
     */
    public int getElementsCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object o) {
        return view == o;
    }

    protected class ViewHolder extends BindViewHolder {
        private TextView benefitTitle, benefitTitle2;
        private ImageView benefitImage, benefitCloseButton;

        public ViewHolder(View view) {
            super(view);
            benefitTitle = view.findViewById(R.id.benefit_title);
            benefitImage = view.findViewById(R.id.benefit_image);
            benefitTitle2 = view.findViewById(R.id.benefit_title2);
            benefitCloseButton = view.findViewById(R.id.benefit_close);
        }
    }

}
