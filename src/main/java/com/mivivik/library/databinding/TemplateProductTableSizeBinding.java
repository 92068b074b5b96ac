/*
 * Binds template_product_table_size, a ConstraintLayout root holding a button, an icon image and a
 * title text. inflate creates the tree from the layout and passes its root to bind. bind finds
 * button, icon and title by id in that order and stops at the first missing one, throwing a
 * NullPointerException that names it. When all three are present it returns an instance whose
 * fields reference them.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductTableSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private TemplateProductTableSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductTableSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductTableSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.template_product_table_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductTableSizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.button;
      // The field type is Button, so a non-Button view under this id fails the generic lookup with
      // ClassCastException here.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateProductTableSizeBinding((ConstraintLayout) rootView, button, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
