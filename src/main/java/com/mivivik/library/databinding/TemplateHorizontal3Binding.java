/*
 * Holds typed references to the template_horizontal_3 layout: a LinearLayout root with an author
 * label, an image and a title label. The inflate overloads create the tree and delegate to bind,
 * which checks the three children in a fixed order before building the holder.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateHorizontal3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  private TemplateHorizontal3Binding(@NonNull LinearLayout rootView, @NonNull TextView lAuthor,
      @NonNull ImageView lImage, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lAuthor = lAuthor;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply the root's layout
    // params, while the addView call waits for the flag check below.
    View root = inflater.inflate(R.layout.template_horizontal_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal3Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Checks run author, image, title; if both image and title are absent, the message names only
    // l_image, since the first failure ends the search.
    missingId: {
      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      return new TemplateHorizontal3Binding((LinearLayout) rootView, lAuthor, lImage, lTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
