/*
 * Binds the template_vertical_8 layout, a FrameLayout root holding an author line, an image, a
 * shipping-time line, a StarsView, its rating text and a title, to typed fields. Both inflate
 * methods inflate the layout and end in bind. bind resolves the six children by id in that fixed
 * order, stops at the first one that is absent and throws a NullPointerException naming it;
 * otherwise it returns a binding whose public fields are all non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateVertical8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lShippingTime;

  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView lTitle;

  /**
   * Private, so instances come only from bind, after every lookup succeeded.
   */
  private TemplateVertical8Binding(@NonNull FrameLayout rootView, @NonNull TextView lAuthor,
      @NonNull ImageView lImage, @NonNull TextView lShippingTime, @NonNull StarsView lStars,
      @NonNull TextView lStarsText, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lAuthor = lAuthor;
    this.lImage = lImage;
    this.lShippingTime = lShippingTime;
    this.lStars = lStars;
    this.lStarsText = lStarsText;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout params, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach makes it return the new root, which bind needs; addView
    // attaches it afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_vertical_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical8Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.l_author;
      // findChildViewById searches the root's descendants only; a root view carrying this id would
      // not be found.
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_shipping_time;
      TextView lShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (lShippingTime == null) {
        break missingId;
      }

      id = R.id.l_stars;
      // Cast to StarsView at this assignment; a view with l_stars of a different type throws
      // ClassCastException rather than the missing-view exception.
      StarsView lStars = ViewBindings.findChildViewById(rootView, id);
      if (lStars == null) {
        break missingId;
      }

      id = R.id.l_stars_text;
      TextView lStarsText = ViewBindings.findChildViewById(rootView, id);
      if (lStarsText == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new TemplateVertical8Binding((FrameLayout) rootView, lAuthor, lImage, lShippingTime,
          lStars, lStarsText, lTitle);
    }
    // Example: if all views up to l_stars are found and l_stars_text is missing, id holds
    // R.id.l_stars_text, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
