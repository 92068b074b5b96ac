/*
 * Binds the item_register_add_children_button layout, a Button inside a LinearLayout, to a final
 * field. inflate builds the tree and calls bind, which looks up the button and either returns the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemRegisterAddChildrenButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button itemRegisterAddChildrenButton;

  private ItemRegisterAddChildrenButtonBinding(LinearLayout rootView,
      Button itemRegisterAddChildrenButton) {
    this.rootView = rootView;
    this.itemRegisterAddChildrenButton = itemRegisterAddChildrenButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRegisterAddChildrenButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRegisterAddChildrenButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_register_add_children_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to find there is no labeled block; the null check throws directly with the
   * resource name of the button id.
   */
  public static ItemRegisterAddChildrenButtonBinding bind(View rootView) {
    int id = R.id.item_register_add_children_button;
    Button itemRegisterAddChildrenButton = ViewBindings.findChildViewById(rootView, id);
    if (itemRegisterAddChildrenButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is assumed to be a LinearLayout; any other root type throws ClassCastException
    // here, after the button was found.
    return new ItemRegisterAddChildrenButtonBinding((LinearLayout) rootView,
        itemRegisterAddChildrenButton);
  }
}
