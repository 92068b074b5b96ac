/*
 * Gives typed references to the thirteen views of the page_update_page layout, among them a
 * ViewPager with a TabLayout, a progress bar with a cancel button and a status text, and the title
 * and label texts. Both inflate variants inflate the layout and pass its root to bind. bind checks
 * twelve child ids one after another and builds the binding only when all of them are found,
 * reusing the RelativeLayout root as the thirteenth reference. The first missing id stops the
 * lookups and is reported by name in a NullPointerException. Every field is final and set once in
 * the private constructor, so the binding holds a fixed view tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

public final class PageUpdatePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class that carries the center id is accepted and no cast
   * can fail for it.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ConstraintLayout rlUpdate;

  @NonNull
  public final RelativeLayout syncBanners;

  @NonNull
  public final ProgressBar synchronizeBar;

  @NonNull
  public final Button synchronizeCancel;

  @NonNull
  public final TextView synchronizeText;

  /**
   * The pager and the tab row are bound as separate views; nothing in this class links the two or
   * gives the pager an adapter.
   */
  @NonNull
  public final ViewPager updateBanner;

  @NonNull
  public final TabLayout updateBannerDots;

  /**
   * Private, so bind is the only way to create an instance; the argument order matches the call at
   * the end of bind.
   */
  private PageUpdatePageBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout,
      @NonNull TextView pageLabel, @NonNull TextView pageTitle,
      @NonNull ConstraintLayout rlUpdate, @NonNull RelativeLayout syncBanners,
      @NonNull ProgressBar synchronizeBar, @NonNull Button synchronizeCancel,
      @NonNull TextView synchronizeText, @NonNull ViewPager updateBanner,
      @NonNull TabLayout updateBannerDots) {
    this.rootView = rootView;
    this.center = center;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.pageLabel = pageLabel;
    this.pageTitle = pageTitle;
    this.rlUpdate = rlUpdate;
    this.syncBanners = syncBanners;
    this.synchronizeBar = synchronizeBar;
    this.synchronizeCancel = synchronizeCancel;
    this.synchronizeText = synchronizeText;
    this.updateBanner = updateBanner;
    this.updateBannerDots = updateBannerDots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUpdatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUpdatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to create layout params, because attach is false; whether the view
    // ends up in parent depends on attachToParent alone.
    View root = inflater.inflate(R.layout.page_update_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUpdatePageBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Twelve ids are checked here. Each assignment to id comes before its lookup, so a break
    // leaves id holding the id that failed; if synchronize_bar is the first missing view, the
    // eight ids before it were found and the three after it are never looked up.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.page_label;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Typed as the AndroidX ConstraintLayout, so the layout must use that class for rl_update; a
      // lookup by id performs no type check, and a different view class with this id would fail
      // with a ClassCastException at this assignment rather than be reported as missing.
      id = R.id.rl_update;
      ConstraintLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.sync_banners;
      RelativeLayout syncBanners = ViewBindings.findChildViewById(rootView, id);
      if (syncBanners == null) {
        break missingId;
      }

      id = R.id.synchronize_bar;
      ProgressBar synchronizeBar = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeBar == null) {
        break missingId;
      }

      id = R.id.synchronize_cancel;
      Button synchronizeCancel = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeCancel == null) {
        break missingId;
      }

      id = R.id.synchronize_text;
      TextView synchronizeText = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeText == null) {
        break missingId;
      }

      id = R.id.update_banner;
      ViewPager updateBanner = ViewBindings.findChildViewById(rootView, id);
      if (updateBanner == null) {
        break missingId;
      }

      id = R.id.update_banner_dots;
      TabLayout updateBannerDots = ViewBindings.findChildViewById(rootView, id);
      if (updateBannerDots == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // here after all twelve lookups have succeeded.
      return new PageUpdatePageBinding((RelativeLayout) rootView, center, imageView4, linearLayout,
          pageLabel, pageTitle, rlUpdate, syncBanners, synchronizeBar, synchronizeCancel,
          synchronizeText, updateBanner, updateBannerDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
