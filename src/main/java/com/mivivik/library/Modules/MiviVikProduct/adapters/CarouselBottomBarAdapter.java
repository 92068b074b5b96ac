/*
 * Feeds a horizontal strip of gallery thumbnails to a RecyclerView and marks one of them as
 * selected. Each row loads its item's largest-size URL through Glide, showing a fallback drawable
 * while loading and on error. A tap does not change the selection here; it only hands the tapped
 * position to the selectionRequest callback. The marker moves only when select is called, which
 * stores the index and rebinds every row so that only the matching row shows its selection
 * overlay.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItem;
import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItemSize;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.RunnableT;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;

import java.util.ArrayList;

public class CarouselBottomBarAdapter extends RecyclerView.Adapter<CarouselBottomBarAdapter.ViewHolder>{

	ArrayList<GalleryItem> gallery;
	/**
	 * Index of the highlighted thumbnail; it starts at 0, so the first item is marked until select
	 * is called.
	 */
	int selected;
	RunnableT<Integer> selectionRequest;

	public CarouselBottomBarAdapter(ArrayList<GalleryItem> gallery, RunnableT<Integer> selectionRequest) {
		this.gallery = gallery;
		this.selectionRequest = selectionRequest;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(Tools.getInflater().inflate(R.layout.module_single_frame_gallery_preview, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		String u =  RestEx2.makeUrl(gallery.get(position).getUrls().get(GalleryItemSize.THE_BIGGEST.getSize()));
		GlideApp.with(IM.context()).load(u)
				.placeholder(R.drawable.no_image)
				.dontAnimate()
				.error(R.drawable.no_image).into(holder.imageView);
		UI.visible(holder.selection, position ==  selected);
		holder.imageView.setOnClickListener(view -> selectionRequest.run(position));
	}

	@Override
	public int getItemCount() {
		return gallery.size();
	}

	public void select(int position){
		this.selected = position;
		// Rebinds all rows, since only the new index is kept and the previously marked row must
		// lose its overlay.
		notifyDataSetChanged();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		private View selection;
		private ImageView imageView;

		public ViewHolder(View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.l_image);
			selection = itemView.findViewById(R.id.selection);
		}
	}
}
