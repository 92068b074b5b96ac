package com.mivivik.library.Custom.adapter;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * DividerItemDecoration that draws a drawable resource in place of the theme's default divider.
 */
public class SimpleDividerDecorator extends DividerItemDecoration {

    /**
     * Creates a vertical divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager}.
     *
     * @param context     Current context, it will be used to access resources.
     * @param drawableResource Drawable used as the divider.
     */
    public SimpleDividerDecorator(Context context, @DrawableRes int drawableResource) {
        this(context, drawableResource, VERTICAL);
    }

    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} that can be used with a
     * {@link LinearLayoutManager}.
     *
     * @param context     Current context, it will be used to access resources.
     * @param drawableResource Drawable used as the divider.
     * @param orientation Divider orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    public SimpleDividerDecorator(Context context, @DrawableRes int drawableResource, int orientation) {
        super(context, orientation);
        // Replaces the default divider drawable. A resource id that cannot be found fails here
        // when the decorator is constructed.
        setDrawable(ActivityCompat.getDrawable(context, drawableResource));
    }
}
