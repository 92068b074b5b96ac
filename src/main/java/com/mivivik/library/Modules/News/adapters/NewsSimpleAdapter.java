/*
 * Loads every bound image from the URL built by RestEx2.makeUrl through Glide, with the preloader
 * drawable as both placeholder and error image and no animation. NewsModule registers it as the
 * default adapter for its templates, and NewsListAdapter extends it.
 */
package com.mivivik.library.Modules.News.adapters;

import android.widget.ImageView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.inverce.mod.core.IM;

public class NewsSimpleAdapter extends BindAdapterBase{

    @Override
    public void loadImage(ImageView iw, String url) {
        String tmpUrl = RestEx2.makeUrl(url);
        GlideApp.with(IM.context())
                .load(tmpUrl)
                .placeholder(R.drawable.preloader)
                .dontAnimate()
                .error(R.drawable.preloader)
                .into(iw);
    }
}
