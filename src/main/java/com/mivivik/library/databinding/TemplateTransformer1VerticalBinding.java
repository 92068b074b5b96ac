/*
 * Binds the template_transformer_1_vertical layout to a RelativeLayout root with seven child
 * views: an ImageView, a StarsView and five TextViews for author, category, shipping time, star
 * text and title. inflate builds the view tree and passes it to bind. bind resolves the IDs one at
 * a time in a fixed order, stops at the first missing one and throws NullPointerException naming
 * it, so a binding exists only when all seven views were found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateTransformer1VerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lShippingTime;

  /**
   * Typed as the library's StarsView. In bind, a view of another class under l_stars fails the
   * typed assignment with ClassCastException rather than producing null.
   */
  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView lTitle;

  /**
   * Private, so instances come only from bind with all views checked.
   */
  private TemplateTransformer1VerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lAuthor, @NonNull TextView lCategory, @NonNull ImageView lImage,
      @NonNull TextView lShippingTime, @NonNull StarsView lStars, @NonNull TextView lStarsText,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lAuthor = lAuthor;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lShippingTime = lShippingTime;
    this.lStars = lStars;
    this.lStarsText = lStarsText;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTransformer1VerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTransformer1VerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching is done below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.template_transformer_1_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTransformer1VerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched. A null result breaks out with that ID; for
    // example, if l_shipping_time is missing after the first three are found, the message names
    // l_shipping_time and the last three IDs are skipped.
    missingId: {
      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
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
      // findChildViewById is generic, so the StarsView type here comes from this assignment's
      // cast, not from any check inside the lookup.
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

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new TemplateTransformer1VerticalBinding((RelativeLayout) rootView, lAuthor, lCategory,
          lImage, lShippingTime, lStars, lStarsText, lTitle);
    }
    // getResourceName expands the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
