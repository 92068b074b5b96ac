/*
 * Binds the template_vertical_6 layout, a FrameLayout root with an author, an action button, a
 * category, an image, a price and a title, to typed fields. Each inflate method inflates the
 * layout and passes the root to bind, which can also be called on a view inflated elsewhere. bind
 * looks up the six children in that fixed order and constructs the binding only when every one is
 * found, so each public field is non-null and set once.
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

import com.mivivik.library.R;

public final class TemplateVertical6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lTitle;

  /**
   * Private; reached only from bind once all six views are found.
   */
  private TemplateVertical6Binding(@NonNull FrameLayout rootView, @NonNull TextView lAuthor,
      @NonNull Button lButtonAction, @NonNull TextView lCategory, @NonNull ImageView lImage,
      @NonNull TextView lPrice, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lAuthor = lAuthor;
    this.lButtonAction = lButtonAction;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical6Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root rather than parent; the separate
    // addView then attaches it, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_vertical_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical6Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.l_author;
      // A passed view that is not a ViewGroup has no children to search, so bind throws for
      // l_author at once.
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_button_action;
      // The lookup is cast to Button at this assignment; a view with l_button_action of another
      // type throws ClassCastException, not the missing-view exception.
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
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

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new TemplateVertical6Binding((FrameLayout) rootView, lAuthor, lButtonAction, lCategory,
          lImage, lPrice, lTitle);
    }
    // Example: with l_author, l_button_action and l_category found but l_image absent, id holds
    // R.id.l_image. l_price and l_title are never checked, so only l_image is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
