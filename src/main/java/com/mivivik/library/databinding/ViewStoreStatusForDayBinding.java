/*
 * Binds a row layout with a LinearLayout root and two required text views, day and hours, built by
 * inflate or by bind on an existing view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewStoreStatusForDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hours;

  private ViewStoreStatusForDayBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView hours) {
    this.rootView = rootView;
    this.day = day;
    this.hours = hours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreStatusForDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreStatusForDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_status_for_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreStatusForDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // Reached only after day was found, so when both views are missing the message names day.
      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      return new ViewStoreStatusForDayBinding((LinearLayout) rootView, day, hours);
    }
    // The resource name of whichever id was stored last goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
