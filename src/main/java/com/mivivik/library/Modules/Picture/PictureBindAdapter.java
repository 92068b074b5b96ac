/*
 * Binds pictures by loading them through Glide at their original size, then stretching the
 * ImageView to the full screen width with a height that keeps the picture's aspect ratio.
 */
package com.mivivik.library.Modules.Picture;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.Screen;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

public class PictureBindAdapter extends BindAdapterBase {

    @Override
    public void loadImage(final ImageView iw, String url) {
        final String imageUrl = RestEx2.makeUrl(url);

        GlideApp.with(IM.context())
                .load(imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable bmp, Transition<? super Drawable> transition) {
                        Point size = Screen.getScreenSize();
                        Point bmpSize = new Point(bmp.getIntrinsicWidth(), bmp.getIntrinsicHeight());
                        // Example: a screen 1080 pixels wide and a 540x300 drawable give a ratio
                        // of 2.0 and a height of 600, so the view becomes 1080x600.
                        double ratio = size.x / (double) bmpSize.x;

                        double height = Math.round(ratio * bmpSize.y);

                        iw.setImageDrawable(bmp);
                        Ui.Layout.on(iw).width(size.x, true).height((int) height, true).done();
                    }
                });
    }
}
