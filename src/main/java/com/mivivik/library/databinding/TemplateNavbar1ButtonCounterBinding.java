/*
 * Binds template_navbar_1_button_counter, a RelativeLayout root holding a count text, an image
 * button and a title. The inflate overloads create the tree and hand it to bind. bind resolves
 * l_count, then l_image, then l_title, and returns a populated holder only when all three are
 * found; otherwise it throws a NullPointerException carrying the first missing id's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavbar1ButtonCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other children, l_count must exist in the layout or bind throws before any holder is
   * built.
   */
  @NonNull
  public final TextView lCount;

  @NonNull
  public final ImageButton lImage;

  @NonNull
  public final TextView lTitle;

  private TemplateNavbar1ButtonCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lCount, @NonNull ImageButton lImage, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lCount = lCount;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar1ButtonCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar1ButtonCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent below only on request, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.template_navbar_1_button_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar1ButtonCounterBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is reported by name.
    int id;
    missingId: {
      // l_count is checked first, so a layout missing it reports that id even if the other two are
      // also absent.
      id = R.id.l_count;
      TextView lCount = ViewBindings.findChildViewById(rootView, id);
      if (lCount == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageButton lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new TemplateNavbar1ButtonCounterBinding((RelativeLayout) rootView, lCount, lImage,
          lTitle);
    }
    // getResourceName runs only on the failure path and turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
