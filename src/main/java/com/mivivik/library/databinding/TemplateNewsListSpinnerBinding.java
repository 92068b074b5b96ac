/*
 * Binds the template_news_list_spinner layout, a RelativeLayout holding imageView3 and the lCity
 * text. Both inflate overloads end in bind. bind looks up the two views beneath the root in that
 * order and wraps them with the root in a new binding, or throws naming the first view it could
 * not find.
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

public final class TemplateNewsListSpinnerBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to RelativeLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView lCity;

  private TemplateNewsListSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView lCity) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.lCity = lCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNewsListSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNewsListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters fitting that parent without
    // being added. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.template_news_list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNewsListSpinnerBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // imageView3 is searched first, so when both views are absent the exception reports
      // imageView3.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.l_city;
      TextView lCity = ViewBindings.findChildViewById(rootView, id);
      if (lCity == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. A root of another type than
      // RelativeLayout makes this cast throw ClassCastException.
      return new TemplateNewsListSpinnerBinding((RelativeLayout) rootView, imageView3, lCity);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
