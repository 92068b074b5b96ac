/*
 * Shows a cart-style navigation bar with a page title and a back button. onCreateView inflates the
 * layout and keeps the title and root views. onResume requests module data, and loadModule then
 * fills the title from the current page model and binds the actions. Those actions send the title
 * to the home page and the back image to go back.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Screen;

public class NavigationCartBarFragment extends BaseModuleFragment {
    private TextView title;
    private ViewGroup mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.template_navigation_bar_8), container, false);
        title = mView.findViewById(R.id.l_title);
        View separator = mView.findViewById(R.id.separator);
        // Raises the separator by 2dp so it casts a shadow under the bar.
        ViewCompat.setElevation(separator, Screen.dpToPx(2f));
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on every resume, so the title and bindings are refreshed whenever the
        // fragment returns to the foreground.
        fetchModuleData(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void loadModule(BaseModuleInfo module, Exception e) {
        // The page title replaces the current text only when it is non-empty, so an empty model
        // title leaves the previous text in place.
        PageModel lastPageModel = Page.model();
        if (lastPageModel != null && !Util.nullOrEmpty(lastPageModel.getTitle()) && title != null){
            title.setText(lastPageModel.getTitle());
        }
        ActionBindHelper.create()
                .setWrapData(module, this, null)
                .withRoot(mView)
                .bind(new ActionPageSpecial(SpecialPage.Home), R.id.l_title, null)
                .bind(new ActionGoBack(), R.id.go_back_image, null);
    }

    /**
     * Calls made before onCreateView are ignored, because the title view is still null then.
     */
    public void setTitle(String s){
        if (title != null) {
            title.setText(s);
        }
    }

}
