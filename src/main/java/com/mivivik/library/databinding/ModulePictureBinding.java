/*
 * Binds the module_picture layout, whose root is a LinearLayout, to a child LinearLayout found by
 * id. It also exposes the root itself as moduleContent. inflate builds the layout and hands the
 * root to bind. bind throws a NullPointerException naming the container id if that child is
 * absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModulePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout elementContainer;

  /**
   * Holds the same object as the root, set in bind, so it is never a separate child view.
   */
  @NonNull
  public final LinearLayout moduleContent;

  private ModulePictureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout elementContainer, @NonNull LinearLayout moduleContent) {
    this.rootView = rootView;
    this.elementContainer = elementContainer;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup here; a null result breaks out with id naming the element container.
      id = R.id.element_container;
      LinearLayout elementContainer = ViewBindings.findChildViewById(rootView, id);
      if (elementContainer == null) {
        break missingId;
      }

      // No lookup is needed for moduleContent, because it is the root cast to LinearLayout. That
      // cast and the one on the next line both fail if the root is another type.
      LinearLayout moduleContent = (LinearLayout) rootView;

      return new ModulePictureBinding((LinearLayout) rootView, elementContainer, moduleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
