/*
 * Binds the module_multimenu_element layout to typed fields for two ImageViews, a Button and a
 * plain View under a RelativeLayout root. bind is reached directly or through either inflate
 * overload; it resolves the four children in field order and throws a NullPointerException naming
 * the first id it cannot find. The references are final and point into one inflated tree, so each
 * inflated element needs its own binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleMultimenuElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modMultiIcon;

  @NonNull
  public final ImageView modMultiIconRight;

  @NonNull
  public final Button modMultiName;

  /**
   * Typed only as View, so any view class that carries the mod_multi_tint id satisfies the lookup.
   */
  @NonNull
  public final View modMultiTint;

  private ModuleMultimenuElementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modMultiIcon, @NonNull ImageView modMultiIconRight,
      @NonNull Button modMultiName, @NonNull View modMultiTint) {
    this.rootView = rootView;
    this.modMultiIcon = modMultiIcon;
    this.modMultiIconRight = modMultiIconRight;
    this.modMultiName = modMultiName;
    this.modMultiTint = modMultiTint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMultimenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMultimenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the element layout params from the parent
    // while still returning the element's own root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.module_multimenu_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMultimenuElementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // If mod_multi_icon_right is absent, the break leaves id at R.id.mod_multi_icon_right and the
    // name and tint lookups are skipped.
    missingId: {
      id = R.id.mod_multi_icon;
      ImageView modMultiIcon = ViewBindings.findChildViewById(rootView, id);
      if (modMultiIcon == null) {
        break missingId;
      }

      id = R.id.mod_multi_icon_right;
      ImageView modMultiIconRight = ViewBindings.findChildViewById(rootView, id);
      if (modMultiIconRight == null) {
        break missingId;
      }

      id = R.id.mod_multi_name;
      Button modMultiName = ViewBindings.findChildViewById(rootView, id);
      if (modMultiName == null) {
        break missingId;
      }

      id = R.id.mod_multi_tint;
      View modMultiTint = ViewBindings.findChildViewById(rootView, id);
      if (modMultiTint == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new ModuleMultimenuElementBinding((RelativeLayout) rootView, modMultiIcon,
          modMultiIconRight, modMultiName, modMultiTint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
