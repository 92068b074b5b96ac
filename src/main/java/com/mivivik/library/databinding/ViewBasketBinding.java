/*
 * Binds a basket indicator layout whose root is a RelativeLayout, exposing the root under a named
 * field together with an image child and an AutoResizeTextView child. Both inflate overloads pass
 * the view to bind. bind first casts the root, then resolves the two children by id, and throws
 * with the resource name of the first one missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ViewBasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout basketView;

  @NonNull
  public final ImageView basketViewImage;

  @NonNull
  public final AutoResizeTextView basketViewNumber;

  private ViewBasketBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout basketView,
      @NonNull ImageView basketViewImage, @NonNull AutoResizeTextView basketViewNumber) {
    this.rootView = rootView;
    this.basketView = basketView;
    this.basketViewImage = basketViewImage;
    this.basketViewNumber = basketViewNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching so the parent's LayoutParams apply, then adds
    // the view manually if asked. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child id is checked. basketView and rootView end up as the
      // same object.
      RelativeLayout basketView = (RelativeLayout) rootView;

      id = R.id.basket_view_image;
      ImageView basketViewImage = ViewBindings.findChildViewById(rootView, id);
      if (basketViewImage == null) {
        break missingId;
      }

      id = R.id.basket_view_number;
      // The child under this id must be an AutoResizeTextView; a plain TextView makes the
      // assignment throw ClassCastException rather than take the missing-id path.
      AutoResizeTextView basketViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (basketViewNumber == null) {
        break missingId;
      }

      return new ViewBasketBinding((RelativeLayout) rootView, basketView, basketViewImage,
          basketViewNumber);
    }
    // Reached only from a break, with id holding the image id or the number id, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
