/*
 * Binds the dialog_gallery_fullscreen layout under a RelativeLayout root to three views: a close
 * image, a RecyclerView bottom bar and a SlideShowViewPager. Both inflate methods go through bind.
 * bind finds the three views in order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding holds all three views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;

public final class DialogGalleryFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * RecyclerView found by the id l_carousel_bottom_bar. This binding only finds it, and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lCarouselBottomBar;

  /**
   * The view under l_image_slider must be this project's SlideShowViewPager type, because the
   * assignment in bind casts it to that class.
   */
  @NonNull
  public final SlideShowViewPager lImageSlider;

  private DialogGalleryFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView lCarouselBottomBar,
      @NonNull SlideShowViewPager lImageSlider) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.lCarouselBottomBar = lCarouselBottomBar;
    this.lImageSlider = lImageSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalleryFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalleryFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only, and the root is added below when attachToParent is
    // true. A null parent in that case throws.
    View root = inflater.inflate(R.layout.dialog_gallery_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalleryFullscreenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    // Checked in the order close_btn, l_carousel_bottom_bar, l_image_slider. A break keeps the
    // failing id for the message below.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.l_carousel_bottom_bar;
      RecyclerView lCarouselBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (lCarouselBottomBar == null) {
        break missingId;
      }

      id = R.id.l_image_slider;
      SlideShowViewPager lImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (lImageSlider == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new DialogGalleryFullscreenBinding((RelativeLayout) rootView, closeBtn,
          lCarouselBottomBar, lImageSlider);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
