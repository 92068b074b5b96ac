/*
 * Wraps the view tree of the template_discount_banner layout so callers reach its root
 * ConstraintLayout, one Button and three TextViews through typed final fields instead of repeated
 * id lookups. Either inflate overload builds the tree and hands it to bind. bind looks up every
 * required child in a fixed order and calls the private constructor only when all four are
 * present. bind can also be called directly on a tree inflated elsewhere.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateDiscountBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button templateDiscountBannerButton;

  @NonNull
  public final TextView templateDiscountBannerCodeTextView;

  @NonNull
  public final TextView templateDiscountBannerDescriptionTextView;

  @NonNull
  public final TextView templateDiscountBannerNameTextView;

  private TemplateDiscountBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button templateDiscountBannerButton,
      @NonNull TextView templateDiscountBannerCodeTextView,
      @NonNull TextView templateDiscountBannerDescriptionTextView,
      @NonNull TextView templateDiscountBannerNameTextView) {
    this.rootView = rootView;
    this.templateDiscountBannerButton = templateDiscountBannerButton;
    this.templateDiscountBannerCodeTextView = templateDiscountBannerCodeTextView;
    this.templateDiscountBannerDescriptionTextView = templateDiscountBannerDescriptionTextView;
    this.templateDiscountBannerNameTextView = templateDiscountBannerNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDiscountBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDiscountBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent, when given, only supplies LayoutParams for
    // the root. Attaching happens on the next lines so that bind always receives the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.template_discount_banner, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDiscountBannerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in `id`.
    int id;
    missingId: {
      id = R.id.template_discount_banner_button;
      Button templateDiscountBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (templateDiscountBannerButton == null) {
        break missingId;
      }

      id = R.id.template_discount_banner_code_text_view;
      TextView templateDiscountBannerCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (templateDiscountBannerCodeTextView == null) {
        break missingId;
      }

      id = R.id.template_discount_banner_description_text_view;
      TextView templateDiscountBannerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (templateDiscountBannerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.template_discount_banner_name_text_view;
      TextView templateDiscountBannerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (templateDiscountBannerNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout,
      // for example when bind is called on a child instead of the layout root.
      return new TemplateDiscountBannerBinding((ConstraintLayout) rootView,
          templateDiscountBannerButton, templateDiscountBannerCodeTextView,
          templateDiscountBannerDescriptionTextView, templateDiscountBannerNameTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
