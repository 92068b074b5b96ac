/*
 * Fills a module's header area from a ModuleHeader: title, subtitle, image and click action. It
 * returns the header container, or null when nothing was bound. The typed bindData overloads all
 * delegate to bindDataGeneric and differ only in the hide flag: true for horizontal lists,
 * last-seen products and news, false for pictures. With a title, the container is populated;
 * without one, hide decides whether the whole view or just the container disappears.
 */
package com.mivivik.library.Custom.entity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Modules.HorizontalList.HorizontalListModule;
import com.mivivik.library.Modules.LastSeenProductsModule.LastSeenProductsModule;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.Modules.Picture.PictureModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

public class HeaderAdapter {
    public static ViewGroup bindData(HorizontalListModule moduleInfo, ViewGroup mView, ActionWrapper wrappedHeaderAction) {
        return bindDataGeneric(moduleInfo, moduleInfo.header, mView, wrappedHeaderAction, true);
    }

    public static ViewGroup bindData(PictureModule moduleInfo, ViewGroup mView, ActionWrapper wrappedHeaderAction) {
        return bindDataGeneric(moduleInfo, moduleInfo.header, mView, wrappedHeaderAction, false);
    }

    public static ViewGroup bindData(LastSeenProductsModule moduleInfo, ViewGroup mView, ActionWrapper wrappedHeaderAction) {
        return bindDataGeneric(moduleInfo, moduleInfo.header, mView, wrappedHeaderAction, true);
    }

    public static ViewGroup bindData(NewsModule moduleInfo, ViewGroup mView, ActionWrapper wrappedHeaderAction) {
        return bindDataGeneric(moduleInfo, moduleInfo.header, mView, wrappedHeaderAction, true);
    }

    /**
     * Returns null when header or mView is null, when the title is null or empty, or when the
     * layout has no l_header_container.
     */
    public static ViewGroup bindDataGeneric(ListModuleInfoBase moduleInfo, ModuleHeader header, ViewGroup mView, ActionWrapper wrappedHeaderAction, boolean hide) {
        if (header != null && mView != null) {
            if (header.getTitle() != null && header.getTitle().length() >= 1) {
                ViewGroup container = (ViewGroup) mView.findViewById(R.id.l_header_container);

                if (container == null) {
                    Log.e("Can't bind header, no view in layout");
                    return null;
                }

                // With hide true the container keeps whatever visibility the layout gave it; only
                // with hide false is it forced visible.
                if (!hide) {
                    container.setVisibility(View.VISIBLE);
                }

                TextView view = (TextView) container.findViewById(R.id.l_title);
                if (view != null) {
                    view.setText(header.title);
                }

                view = (TextView) container.findViewById(R.id.l_sub_title);
                if (view != null) {
                    view.setText(header.subTitle);
                }

                // view still refers to the subtitle field here, so an empty subtitle hides that
                // line while the title stays shown.
                if(Util.nullOrEmpty(header.subTitle) && view != null){
                    view.setVisibility(View.GONE);
                }

                if (!Util.nullOrEmpty(header.getImage())) {
                    // The stored image value is turned into a full address by RestEx2.makeUrl, and
                    // Glide then loads it into l_image in the background.
                    String url = RestEx2.makeUrl(header.getImage());
                    ImageView imageView = (ImageView) container.findViewById(R.id.l_image);
                    Glide.with(IM.context()).load(url).into(imageView);
                }

                // Both checks compare references with IAction.EMPTY. A wrapper that holds EMPTY
                // suppresses the listener even when the header has its own action. With no
                // wrapper, the header action is wrapped through ActionBank.wrapOrEmpty instead.
                if (header.action != IAction.EMPTY && (wrappedHeaderAction == null || wrappedHeaderAction.getAction() != IAction.EMPTY)) {
                    container.setOnClickListener(wrappedHeaderAction == null ? ActionBank.wrapOrEmpty(header.action, null, null, null) : wrappedHeaderAction);
                }
                return container;
            } else if (hide) {
                mView.setVisibility(View.GONE);
            } else {
                Ui.visible(mView.findViewById(R.id.l_header_container), false);
            }
        }
        return null;
    }
}
