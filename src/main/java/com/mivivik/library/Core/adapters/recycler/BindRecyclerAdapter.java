/*
 * Adapts a list of bind elements to a RecyclerView in which every row uses one layout. Each holder
 * wraps a BindViewHolder built from the inflated row. On bind, the row's stored children, the
 * element, the module info and the fragment go to BindAdapterBase.bindDataTo, with this adapter as
 * the callback. BindAdapterBase then calls back for image loading, click reporting and action
 * wrapping. Images are decoded at a fixed square size chosen once from the screen.
 */
package com.mivivik.library.Core.adapters.recycler;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.bind.BindMethodsInterface;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Rest.glide.GlideRequest;
import com.mivivik.library.Utility.Tools;
import com.github.piasy.biv.view.BigImageView;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;

public class BindRecyclerAdapter<T extends BindElement> extends RecyclerViewAdapter<T, BindRecyclerAdapter.BindRecyclerHolder> implements BindMethodsInterface {
    protected int layoutRes;
    /**
     * Square pixel size that list images are decoded to.
     */
    protected int maxPxSize;

    public BindRecyclerAdapter(BaseModuleFragment baseModuleFragment, BaseModuleInfo baseModuleInfo, @LayoutRes int layoutRes) {
        super(baseModuleFragment, baseModuleInfo);
        this.layoutRes = layoutRes;

        // Takes the larger of 100dp and a third of the screen's x size. At density 3 on a 1080 px
        // screen this is max(300, 360) = 360.
        maxPxSize = Math.max(Screen.dpToPx(100f), Screen.getScreenSize().x / 3);
    }

    @Override
    public BindRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows inflate the same layoutRes.
        return new BindRecyclerHolder(inflate(parent, layoutRes));
    }

    @Override
    public void onBindViewHolder(BindRecyclerHolder holder, int position) {
        BindAdapterBase.bindDataTo(getModule(), getFragment(), getItem(position), holder.bind.children, this);
    }

    public static class BindRecyclerHolder extends RecyclerView.ViewHolder {
        public final BindViewHolder bind;

        public BindRecyclerHolder(View itemView) {
            super(itemView);
            // The child views are stored once, when the holder is created, and reused on every
            // later bind.
            bind = BindViewHolder.createFromView(itemView);
        }
    }


    @Override
    public void loadImage(ImageView iw, String url) {
        // The url goes through RestEx2.makeUrl before loading; dontAnimate skips Glide's
        // transition into the ImageView.
        GlideRequest<Drawable> request = GlideApp.with(IM.context())
                .load(RestEx2.makeUrl(url));
        request.override(maxPxSize, maxPxSize)
                .dontAnimate()
                .into(iw);

    }

    @Override
    public void loadBigImageView(BigImageView iw, String url) {
        // Unlike loadImage, the url is parsed as given, with no makeUrl step and no size override.
        iw.showImage(Uri.parse(url));
    }

    @Override
    public void onBeforeElementClicked(BindElement element) {
        // Only product elements are reported; the cast needs a ProductElement to also implement
        // IProductInterface.
        if (element instanceof ProductElement) {
            Tools.getReporter().reportProductSelected(((IProductInterface) element), "", "", "");
        }
    }

    @Override
    public ActionWrapper wrapAction(IAction action, BaseModuleInfo baseModuleInfo, BaseModuleFragment baseModuleFragment, BindElement bindElement) {
        return ActionBank.wrap(action, baseModuleInfo, baseModuleFragment, bindElement);
    }
}
