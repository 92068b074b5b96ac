/*
 * Binds the module_regulation layout, whose root is a RelativeLayout, to typed handles for two
 * TextViews and one ImageButton. inflate builds the layout and passes its root to bind. bind looks
 * the three children up in order and keeps them in final fields. If any is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleRegulationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lHeaderDesc;

  @NonNull
  public final TextView lHeaderTitle;

  @NonNull
  public final ImageButton lSwitchDetails;

  private ModuleRegulationBinding(@NonNull RelativeLayout rootView, @NonNull TextView lHeaderDesc,
      @NonNull TextView lHeaderTitle, @NonNull ImageButton lSwitchDetails) {
    this.rootView = rootView;
    this.lHeaderDesc = lHeaderDesc;
    this.lHeaderTitle = lHeaderTitle;
    this.lSwitchDetails = lSwitchDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRegulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRegulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from returning parent, so bind gets the layout root; parent still
    // provides layout params. With attachToParent true the root is added below, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.module_regulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRegulationBinding bind(@NonNull View rootView) {
    int id;
    // Order is description, title, then the switch button. A null at any step breaks out with id
    // naming that step's view. For example, a missing title is reported even if the switch button
    // is also missing.
    missingId: {
      id = R.id.l_header_desc;
      TextView lHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderDesc == null) {
        break missingId;
      }

      id = R.id.l_header_title;
      TextView lHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderTitle == null) {
        break missingId;
      }

      id = R.id.l_switch_details;
      ImageButton lSwitchDetails = ViewBindings.findChildViewById(rootView, id);
      if (lSwitchDetails == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a RelativeLayout or the
      // cast throws.
      return new ModuleRegulationBinding((RelativeLayout) rootView, lHeaderDesc, lHeaderTitle,
          lSwitchDetails);
    }
    // The resource name of the failed id goes into the exception text so the missing view is
    // identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
