/*
 * Shows a carousel module as a cover-flow strip. The view is inflated and sized with a preloader
 * in place, and each resume asks for the module data. loadModule then swaps the preloader for an
 * adapter built from the module's elements. The adapter is cleared when the view is torn down, so
 * mView and contentList are only valid between onCreateView and onDestroyView.
 */
package com.mivivik.library.Modules.Carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.Carousel.coverflow.CoverFlowView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;

public class CarouselFragment extends BaseModuleFragment<CarouselModule> {

    ViewGroup mView;
    CoverFlowView contentList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = (ViewGroup) inflater.inflate(R.layout.module_carousel, container, false);
        contentList = (CoverFlowView) mView.findViewById(R.id.mod_carousel_content);

        // Cover size is given in dp and converted to pixels, so covers keep the same physical size
        // of 175 wide by 200 high on any screen density.
        contentList.setCoverHeight(Screen.dpToPx(200));
        contentList.setCoverWidth(Screen.dpToPx(175));
        contentList.setMaxScaleFactor(1.0f);
        contentList.setReflectionGap(0);
        contentList.setRotationTreshold(1);
        contentList.setScalingThreshold(0.1f);
        contentList.setSpacing(0.55f);

        // The preloader stays until loadModule runs.
        addPreLoader(mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested on every resume, so returning to the fragment reloads the carousel.
        fetchModuleData();
    }

    @Override
    public void loadModule(CarouselModule module, Exception load_ex) {
        // The preloader is removed whether or not loading succeeded. On a null module, a load
        // error or a detached fragment the strip stays empty.
        removePreLoader(mView);
        if(module != null && isAdded() && load_ex == null) {
            BaseElementAdapter adapter = BaseElementAdapter.createAdapter(this, module).initializeItems(module.getElements());
            contentList.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(contentList != null) {
            contentList.setAdapter(null);
        }
    }
}
