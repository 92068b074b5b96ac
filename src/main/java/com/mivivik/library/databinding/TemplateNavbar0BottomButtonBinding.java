/*
 * Binds template_navbar_0_bottom_button, a RelativeLayout root holding a counter text, an image
 * button and an auto-resizing title. Either inflate overload creates the tree and passes it to
 * bind. bind looks the three children up in order and returns a holder only when all exist; the
 * first absent one ends the search and is reported by resource name in a NullPointerException.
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
import com.mivivik.library.Utility.AutoResizeTextView;

public final class TemplateNavbar0BottomButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like the other children: bind fails if the layout lacks basket_counter, even for
   * callers that never touch it.
   */
  @NonNull
  public final TextView basketCounter;

  @NonNull
  public final ImageButton lImage;

  /**
   * The project's AutoResizeTextView; the view under l_title must be that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView lTitle;

  private TemplateNavbar0BottomButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView basketCounter, @NonNull ImageButton lImage,
      @NonNull AutoResizeTextView lTitle) {
    this.rootView = rootView;
    this.basketCounter = basketCounter;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar0BottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar0BottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_navbar_0_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar0BottomButtonBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is reported by name.
    int id;
    missingId: {
      // basket_counter is looked up first, so a layout missing it reports that id even if l_image
      // or l_title is also absent.
      id = R.id.basket_counter;
      TextView basketCounter = ViewBindings.findChildViewById(rootView, id);
      if (basketCounter == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageButton lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      AutoResizeTextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new TemplateNavbar0BottomButtonBinding((RelativeLayout) rootView, basketCounter,
          lImage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
