/*
 * Binds the card benefit slider item: two image views and two text views under a RelativeLayout
 * root. The inflate overloads produce the tree and delegate to bind. bind finds the close image,
 * main image, title and second title in that order and throws at the first one absent. A binding
 * exists only when all four were found, and its fields and root never change after construction.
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

import com.mivivik.library.R;

public final class ListItemCardBenefitSliderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to RelativeLayout, so another root class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView benefitClose;

  @NonNull
  public final ImageView benefitImage;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final TextView benefitTitle2;

  private ListItemCardBenefitSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView benefitClose, @NonNull ImageView benefitImage,
      @NonNull TextView benefitTitle, @NonNull TextView benefitTitle2) {
    this.rootView = rootView;
    this.benefitClose = benefitClose;
    this.benefitImage = benefitImage;
    this.benefitTitle = benefitTitle;
    this.benefitTitle2 = benefitTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardBenefitSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardBenefitSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When present, the parent only informs the root's layout parameters; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.list_item_card_benefit_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardBenefitSliderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // If benefit_title2 is the only missing id, three lookups succeed and the fourth breaks out,
    // so the message names benefit_title2.
    missingId: {
      id = R.id.benefit_close;
      ImageView benefitClose = ViewBindings.findChildViewById(rootView, id);
      if (benefitClose == null) {
        break missingId;
      }

      id = R.id.benefit_image;
      ImageView benefitImage = ViewBindings.findChildViewById(rootView, id);
      if (benefitImage == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.benefit_title2;
      TextView benefitTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle2 == null) {
        break missingId;
      }

      return new ListItemCardBenefitSliderBinding((RelativeLayout) rootView, benefitClose,
          benefitImage, benefitTitle, benefitTitle2);
    }
    // Runs only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
