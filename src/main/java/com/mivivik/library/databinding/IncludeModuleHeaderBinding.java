/*
 * Binds the include_module_header layout: a LinearLayout root holding a title and a description
 * TextView. inflate builds the tree and calls bind. bind needs only the two text ids to be
 * present, because the third field is the root itself.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class IncludeModuleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lHeaderDescription;

  @NonNull
  public final TextView lHeaderTitle;

  /**
   * Refers to the same object as rootView. It is taken from the root by cast rather than looked
   * up, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout lHeaders;

  private IncludeModuleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lHeaderDescription, @NonNull TextView lHeaderTitle,
      @NonNull LinearLayout lHeaders) {
    this.rootView = rootView;
    this.lHeaderDescription = lHeaderDescription;
    this.lHeaderTitle = lHeaderTitle;
    this.lHeaders = lHeaders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeModuleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeModuleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_module_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeModuleHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.l_header_description;
      TextView lHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderDescription == null) {
        break missingId;
      }

      id = R.id.l_header_title;
      TextView lHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderTitle == null) {
        break missingId;
      }

      // The child lookup searches only below the root, so the root's own view is cast here
      // instead. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout lHeaders = (LinearLayout) rootView;

      return new IncludeModuleHeaderBinding((LinearLayout) rootView, lHeaderDescription,
          lHeaderTitle, lHeaders);
    }
    // Reached only when a text view is missing. id then holds l_header_description or
    // l_header_title, whichever failed first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
