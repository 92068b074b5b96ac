/*
 * Binds the module_horizontal_scroll_with_header layout, whose header parts sit directly in this
 * layout next to a RecyclerView: a LinearLayout container, an ImageView and two TextViews. There
 * is no included header binding. Callers reach bind directly or through either inflate overload.
 * bind resolves the five children in field order and builds the binding only if all of them exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleHorizontalScrollWithHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id under the root. lImage, lSubTitle and lTitle are also looked up from the
   * root, not from this container.
   */
  @NonNull
  public final LinearLayout lHeaderContainer;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lSubTitle;

  @NonNull
  public final TextView lTitle;

  @NonNull
  public final RecyclerView modHorizontalContent;

  private ModuleHorizontalScrollWithHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lHeaderContainer, @NonNull ImageView lImage,
      @NonNull TextView lSubTitle, @NonNull TextView lTitle,
      @NonNull RecyclerView modHorizontalContent) {
    this.rootView = rootView;
    this.lHeaderContainer = lHeaderContainer;
    this.lImage = lImage;
    this.lSubTitle = lSubTitle;
    this.lTitle = lTitle;
    this.modHorizontalContent = modHorizontalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHorizontalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHorizontalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout params come from the parent, and
    // then adds the root separately. That second step requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_horizontal_scroll_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHorizontalScrollWithHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // For example, with the container and image present but no l_sub_title view, the break leaves
    // id at R.id.l_sub_title and the title and content lookups never run.
    missingId: {
      id = R.id.l_header_container;
      LinearLayout lHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderContainer == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_sub_title;
      TextView lSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lSubTitle == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.mod_horizontal_content;
      RecyclerView modHorizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (modHorizontalContent == null) {
        break missingId;
      }

      return new ModuleHorizontalScrollWithHeaderBinding((RelativeLayout) rootView,
          lHeaderContainer, lImage, lSubTitle, lTitle, modHorizontalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
