/*
 * Full-screen image gallery: a swipeable pager showing the largest image of each gallery item,
 * above a horizontal thumbnail bar kept in step with it. Tapping a thumbnail moves the pager to
 * that position, and each page selection calls select on the bar's adapter. The item list travels
 * through the fragment arguments, so the dialog has to be built with newInstance, and onCreate
 * reads the list back before onCreateView builds both adapters from it. Pausing the host dismisses
 * the dialog.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Modules.MiviVikProduct.adapters.CarouselBottomBarAdapter;
import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItem;
import com.mivivik.library.Modules.MiviVikProduct.model.GalleryItemSize;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.github.piasy.biv.view.BigImageView;
import com.inverce.mod.core.Ui;

import java.util.ArrayList;
import java.util.List;

public class CarouselGalleryFullscreenDialog extends AppLibFullScreenDialogFragment implements ViewPager.OnPageChangeListener {

    ArrayList<GalleryItem> gallery;
    ImageView closeButton;
    SlideShowViewPager slideShowViewPager;
    RecyclerView bottomBar;
    CarouselBottomBarAdapter carAdapter;

    public static CarouselGalleryFullscreenDialog newInstance(ArrayList<GalleryItem> gallery) {
        CarouselGalleryFullscreenDialog dialog = new CarouselGalleryFullscreenDialog();
        Bundle args = new Bundle();
        // The list is stored as a Serializable, which is why the parameter is an ArrayList rather
        // than a List.
        args.putSerializable("gallery", gallery);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments were set, and onCreateView iterates this list, so it
            // depends on the arguments from newInstance.
            gallery = (ArrayList<GalleryItem>) getArguments().getSerializable("gallery");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = Tools.getInflater().inflate(R.layout.dialog_gallery_fullscreen, container, false);

        bottomBar = v.findViewById(R.id.l_carousel_bottom_bar);
        slideShowViewPager = v.findViewById(R.id.l_image_slider);

        carAdapter = new CarouselBottomBarAdapter(gallery, position -> {
            slideShowViewPager.setCurrentItem(position);
        });
        HorizontalLayoutManager horizontalLayoutManager = new HorizontalLayoutManager(bottomBar.getContext(), LinearLayoutManager.HORIZONTAL, false);
        bottomBar.setLayoutManager(horizontalLayoutManager);
        bottomBar.setAdapter(carAdapter);

        List<BindElement> bigGallery = new ArrayList<>();
        for(GalleryItem galleryItem : gallery) {
            // Each page binds the URL stored under the biggest size key into R.id.l_image of the
            // page template.
            bigGallery.add(new BindElement().addImage(R.id.l_image, galleryItem.getUrls().get(GalleryItemSize.THE_BIGGEST.getSize())));
        }


        // Image loading for every page is routed through loadImage, so a subclass that overrides
        // loadImage changes how each page is shown.
        BaseElementAdapter adapter = new BindAdapterBase(R.layout.template_product_gallery_fs_item){
            @Override
            public void loadBigImageView(BigImageView iw, final String url) {
                CarouselGalleryFullscreenDialog.this.loadImage(iw, url);
            }
        }.initialize(Tools.getContext(), null, null, false, -1).initializeItems(bigGallery);

        slideShowViewPager.addOnPageChangeListener(this);
        slideShowViewPager.setAdapter(adapter);
        // The pager height is the activity height converted by Screen.pxToDp, minus 114, so a
        // converted height of 800 gives 686.
        Ui.Layout.on(slideShowViewPager)
                .height(Screen.pxToDp(Screen.getActivitySize().y) - 114, false)
                .done();

        slideShowViewPager.setDoNotMeasure(true);

        closeButton = v.findViewById(R.id.close_btn);
        closeButton.setOnClickListener((view) -> dismiss());


        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here closes the gallery whenever the host is paused; any exception from
        // dismiss is printed and swallowed so that onPause still completes.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void loadImage(BigImageView iw, final String url) {
        // A null or empty URL falls back to the bundled no_image drawable, addressed as an
        // android.resource URI.
        if (url != null && !url.isEmpty()) {
            iw.showImage(Uri.parse(url));
        } else {
            iw.showImage(Uri.parse("android.resource://app.example/" + com.mivivik.library.R.drawable.no_image));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the thumbnail bar's selection on the page being shown, whether the page changed by
        // a swipe or by a thumbnail tap.
        if(carAdapter != null){
            carAdapter.select(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
