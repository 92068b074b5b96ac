/*
 * Binds slideshow pages, loading each image at its full source size and reporting a slide click
 * once a page's wrapped action has run.
 */
package com.mivivik.library.Modules.SlideShow;

import android.widget.ImageView;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.Tools;
import com.bumptech.glide.request.target.Target;
import com.inverce.mod.core.IM;

public class SlideShowHeightAdapter extends BindAdapterBase {

    @Override
    public void loadImage(ImageView iw, String url) {
        String fixedUrl = RestEx2.makeUrl(url);
        // The URL first goes through RestEx2.makeUrl; Glide then decodes a bitmap at its original
        // size instead of the view's size and shows it without a fade-in.
        GlideApp.with(IM.context())
                .asBitmap()
                .load(fixedUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate()
                .into(iw);
    }

    @Override
    public ActionWrapper wrapAction(IAction data, BaseModuleInfo module, BaseModuleFragment fragment, BindElement element) {
        // The base wrapper is kept and given a post listener, so the report fires after the
        // action, using the element captured when the action was wrapped.
        return super.wrapAction(data, module, fragment, element)
                .setPostListener((action, wrapper) -> Tools.getReporter().reportSlideClick(element));
    }
}
