/*
 * Binds the module_carousel layout, whose root is a FrameLayout, to its one required child, a
 * CoverFlowPlus under the id mod_carousel_content. The inflate methods build the tree and pass it
 * to bind. bind returns a binding only after finding that child, and otherwise throws a
 * NullPointerException naming the id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Carousel.CoverFlowPlus;
import com.mivivik.library.R;

public final class ModuleCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoverFlowPlus modCarouselContent;

  private ModuleCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull CoverFlowPlus modCarouselContent) {
    this.rootView = rootView;
    this.modCarouselContent = modCarouselContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Attaching is done below with addView, so the
    // inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.module_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mod_carousel_content;
      CoverFlowPlus modCarouselContent = ViewBindings.findChildViewById(rootView, id);
      if (modCarouselContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ModuleCarouselBinding((FrameLayout) rootView, modCarouselContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
