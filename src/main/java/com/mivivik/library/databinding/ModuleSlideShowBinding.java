/*
 * Binds a slide show layout: a RelativeLayout root holding a material TabLayout and a
 * SlideShowViewPager. Callers get the binding from inflate or bind. bind finds the two children by
 * id in order, throws on the first one missing, and otherwise returns an instance whose fields are
 * all non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

public final class ModuleSlideShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout lImageTab;

  /**
   * Its declared type is the library's own SlideShowViewPager, so the view stored under this id
   * has to be of that type.
   */
  @NonNull
  public final SlideShowViewPager modSlideshowContent;

  /**
   * Private, so instances come only from bind.
   */
  private ModuleSlideShowBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout lImageTab,
      @NonNull SlideShowViewPager modSlideshowContent) {
    this.rootView = rootView;
    this.lImageTab = lImageTab;
    this.modSlideshowContent = modSlideshowContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches by hand only when asked. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_slide_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSlideShowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // The tab strip is checked first. If it is missing, the lookup for the pager never runs and
      // only l_image_tab is named in the error.
      id = R.id.l_image_tab;
      TabLayout lImageTab = ViewBindings.findChildViewById(rootView, id);
      if (lImageTab == null) {
        break missingId;
      }

      id = R.id.mod_slideshow_content;
      // findChildViewById returns the view typed to match this variable. If the view stored under
      // this id is not a SlideShowViewPager, the assignment fails with a ClassCastException.
      SlideShowViewPager modSlideshowContent = ViewBindings.findChildViewById(rootView, id);
      if (modSlideshowContent == null) {
        break missingId;
      }

      // Built only after both children were found. It also requires the root to be a
      // RelativeLayout.
      return new ModuleSlideShowBinding((RelativeLayout) rootView, lImageTab, modSlideshowContent);
    }
    // id still holds whichever lookup failed first, and the exception message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
