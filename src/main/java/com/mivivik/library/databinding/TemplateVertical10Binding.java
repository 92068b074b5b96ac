/*
 * Binds the template_vertical_10 layout, a LinearLayout root around one ListViewPlus, to a typed
 * field. The inflate methods inflate the layout and hand its root to bind, which throws a
 * NullPointerException naming the id when the list view is absent.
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

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class TemplateVertical10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewPlus promotionsListview;

  private TemplateVertical10Binding(@NonNull LinearLayout rootView,
      @NonNull ListViewPlus promotionsListview) {
    this.rootView = rootView;
    this.promotionsListview = promotionsListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent separately,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_vertical_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical10Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.promotions_listview;
      // findChildViewById searches the root's descendants, so a root view that itself carries this
      // id does not count as a match.
      ListViewPlus promotionsListview = ViewBindings.findChildViewById(rootView, id);
      if (promotionsListview == null) {
        break missingId;
      }

      // The cast requires the inflated or passed root to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new TemplateVertical10Binding((LinearLayout) rootView, promotionsListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
