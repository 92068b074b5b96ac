/*
 * Binds the view_label_value layout, a LinearLayout with two TextViews, label and value, to final
 * typed fields. inflate creates the tree and bind confirms that both children exist. A missing
 * child ends in a NullPointerException whose message names it.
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

public final class ViewLabelValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private ViewLabelValueBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent is used only for layout parameters unless
    // attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.view_label_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelValueBinding bind(@NonNull View rootView) {
    int id;
    // label is checked before value, so if both are absent the message names label.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewLabelValueBinding((LinearLayout) rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
