/*
 * Pages product gallery images in a ViewPager, one inflated item per GalleryItem. setData replaces
 * the list and turns null into an empty list, so getCount never sees null. Each page loads the
 * largest-size URL with Glide, and tapping it opens a fullscreen gallery dialog over the whole
 * list. When a page is destroyed, its view is removed and Glide's memory cache is cleared.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Modules.MiviVikProduct.dialogs.CarouselGalleryFullscreenDialog;
import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItem;
import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItemSize;
import com.mivivik.library.R;
import com.mivivik.library.Rest.glide.GlideApp;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends PagerAdapter {

	private List<GalleryItem> data = new ArrayList<>();

	public void setData(List<GalleryItem> data) {
		if (data == null)
			this.data = new ArrayList<>();
		else
			this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		View view = null;

		if (collection.getTag() != null)
			view = (View) collection;

		ViewHolder vh;

		if (view == null) {
			view = LayoutInflater.from(IM.context()).inflate(R.layout.item_gallery_item, collection, false);
			vh = new ViewHolder(view);
			view.setTag(vh);
		}
		else
			vh = (ViewHolder) view.getTag();

		vh.galleryImage.setOnClickListener(v -> {
			// The dialog gets its own copy of the current list, so later changes to this adapter's
			// list do not reach it.
			CarouselGalleryFullscreenDialog.newInstance(new ArrayList<>(data)).show();
		});

		String url = data.get(position).getUrls().get(GalleryItemSize.THE_BIGGEST.getSize());
		GlideApp.with(IM.context())
				.load(url)
				.dontAnimate()
				.into(vh.galleryImage);

		collection.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);

		// This clears Glide's whole memory cache, not only this page's bitmap, so neighbouring
		// pages have to load their images again.
		Glide.get(IM.context())
				.clearMemory();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their root view, because instantiateItem returns the view itself as
		// the page object.
		return view == object;
	}

	private class ViewHolder extends BindViewHolder {

		private ImageView galleryImage;

		public ViewHolder(View v) {
			super(v);
			this.galleryImage = v.findViewById(R.id.item_gallery_image);
		}
	}
}
