/*
 * Binds the template_favourites_port_vert_8 layout, whose FrameLayout root holds a plain View, an
 * ImageView, a Button, a StarsView and four TextViews, and exposes each as a public final field.
 * The inflate overloads create the tree and defer to bind, which walks the eight ids in a fixed
 * order. On the first miss bind keeps the failing id and throws. Otherwise it passes all the views
 * plus the cast root to the private constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateFavouritesPortVert8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View helperView1;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final Button lRemoveFromFavorites;

  @NonNull
  public final TextView lShippingTime;

  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView lTitle;

  private TemplateFavouritesPortVert8Binding(@NonNull FrameLayout rootView,
      @NonNull View helperView1, @NonNull TextView lCategory, @NonNull ImageView lImage,
      @NonNull Button lRemoveFromFavorites, @NonNull TextView lShippingTime,
      @NonNull StarsView lStars, @NonNull TextView lStarsText, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.helperView1 = helperView1;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lRemoveFromFavorites = lRemoveFromFavorites;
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
  public static TemplateFavouritesPortVert8Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root then has no parent-derived LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFavouritesPortVert8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is always the layout's own
    // root, never the parent, before bind casts it.
    View root = inflater.inflate(R.layout.template_favourites_port_vert_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFavouritesPortVert8Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in `id`.
    int id;
    // Because checks are sequential, a layout missing both l_stars and l_title reports only
    // l_stars, since l_stars is checked first and l_title is never tried.
    missingId: {
      id = R.id.helper_view_1;
      View helperView1 = ViewBindings.findChildViewById(rootView, id);
      if (helperView1 == null) {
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

      id = R.id.l_remove_from_favorites;
      Button lRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (lRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.l_shipping_time;
      TextView lShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (lShippingTime == null) {
        break missingId;
      }

      id = R.id.l_stars;
      // The view found under l_stars must be a StarsView or a subclass. Any other widget with that
      // id fails with ClassCastException at this assignment rather than yielding null.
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

      // Reached only when all eight lookups succeeded. The FrameLayout cast fails with
      // ClassCastException if bind was given a view of another type.
      return new TemplateFavouritesPortVert8Binding((FrameLayout) rootView, helperView1, lCategory,
          lImage, lRemoveFromFavorites, lShippingTime, lStars, lStarsText, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
