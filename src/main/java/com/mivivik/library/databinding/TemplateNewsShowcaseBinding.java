/*
 * Binds the template_news_showcase layout, a LinearLayout holding an address, a day, a month, an
 * image and a title. The inflate overloads build the tree and hand it to bind. bind looks up the
 * five views beneath the root in that order and creates the binding only when all are present;
 * otherwise it throws naming the first absent id. The private constructor just stores the views,
 * so bind is the only place where their presence is checked.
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

public final class TemplateNewsShowcaseBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and getRoot returns exactly this
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lAddress;

  @NonNull
  public final TextView lDateDay;

  @NonNull
  public final TextView lDateMonth;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  private TemplateNewsShowcaseBinding(@NonNull LinearLayout rootView, @NonNull TextView lAddress,
      @NonNull TextView lDateDay, @NonNull TextView lDateMonth, @NonNull ImageView lImage,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lAddress = lAddress;
    this.lDateDay = lDateDay;
    this.lDateMonth = lDateMonth;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNewsShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNewsShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call, so bind always receives the new LinearLayout
    // rather than the parent. The parent is added to below only when attachToParent is true.
    View root = inflater.inflate(R.layout.template_news_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNewsShowcaseBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in the order address, day, month, image, title. If both the day and the title
      // are missing, only l_date_day is reported.
      id = R.id.l_address;
      TextView lAddress = ViewBindings.findChildViewById(rootView, id);
      if (lAddress == null) {
        break missingId;
      }

      id = R.id.l_date_day;
      TextView lDateDay = ViewBindings.findChildViewById(rootView, id);
      if (lDateDay == null) {
        break missingId;
      }

      id = R.id.l_date_month;
      TextView lDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (lDateMonth == null) {
        break missingId;
      }

      // findChildViewById searches beneath rootView only. An l_image id on the root itself would
      // not be found, and bind would throw.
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

      // All five lookups succeeded if this line runs. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TemplateNewsShowcaseBinding((LinearLayout) rootView, lAddress, lDateDay,
          lDateMonth, lImage, lTitle);
    }
    // The failed id is resolved to its resource name so the NullPointerException text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
