/*
 * Binds the multi-image layout, rearranging columns by how many images the SingleFrameModule
 * holds, and loads each image through Glide with a shared placeholder.
 */
package com.mivivik.library.Modules.SingleFrame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.inverce.mod.core.IM;

public class MultiImageAdapter extends BindAdapterBase {

	@Override
	public void onBindViewHolder(BindViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// The cast relies on this adapter being registered only for a SingleFrameModule template.
		// imagesCount is the length of the module's data array. Each count sets the left image's
		// weight and shows the columns MultiImageElement filled: 3 uses f_col, 4 uses s_col plus
		// sc_t_image, and 5 uses both columns without sc_t_image.
		switch (((SingleFrameModule) module).imagesCount) {
			case 3:
				((LinearLayout.LayoutParams) holder.children.get(R.id.l_image).getLayoutParams()).weight = 2;
				holder.children.get(R.id.f_col).setVisibility(View.VISIBLE);
				holder.children.get(R.id.s_col).setVisibility(View.GONE);
				holder.children.get(R.id.sc_t_image).setVisibility(View.GONE);
				break;
			case 4:
				((LinearLayout.LayoutParams) holder.children.get(R.id.l_image).getLayoutParams()).weight = 3;
				holder.children.get(R.id.f_col).setVisibility(View.GONE);
				holder.children.get(R.id.s_col).setVisibility(View.VISIBLE);
				holder.children.get(R.id.sc_t_image).setVisibility(View.VISIBLE);
				break;
			case 5:
				((LinearLayout.LayoutParams) holder.children.get(R.id.l_image).getLayoutParams()).weight = 1;
				holder.children.get(R.id.f_col).setVisibility(View.VISIBLE);
				holder.children.get(R.id.s_col).setVisibility(View.VISIBLE);
				holder.children.get(R.id.sc_t_image).setVisibility(View.GONE);
				break;
			default:
				// Any other count, such as 0, 1 or 2, hides the whole item view.
				holder.view.setVisibility(View.GONE);
		}
	}

	@Override
	public void loadImage(ImageView iw, String imageUrl) {
		// The URL is passed through RestEx2.makeUrl before loading. no_image is shown while
		// loading and on failure, with animation turned off.
		imageUrl = RestEx2.makeUrl(imageUrl);
		GlideApp.with(IM.context())
				.load(imageUrl)
				.placeholder(R.drawable.no_image)
				.dontAnimate()
				.error(R.drawable.no_image)
				.into(iw);
	}
}
