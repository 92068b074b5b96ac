/*
 * Binds template_search_autocomplete_element, a RelativeLayout root holding a footer view, an
 * arrow image, and category and title text views. inflate creates the tree from the layout and
 * passes its root to bind. bind looks up footer, img_arrow, l_category and l_title in that order
 * and throws a NullPointerException naming the first missing one. Otherwise it returns an instance
 * whose fields point at the four views.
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

public final class TemplateSearchAutocompleteElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View footer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView lTitle;

  private TemplateSearchAutocompleteElementBinding(@NonNull RelativeLayout rootView,
      @NonNull View footer, @NonNull ImageView imgArrow, @NonNull TextView lCategory,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.footer = footer;
    this.imgArrow = imgArrow;
    this.lCategory = lCategory;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSearchAutocompleteElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSearchAutocompleteElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. Attaching is done explicitly below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_search_autocomplete_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSearchAutocompleteElementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.footer;
      // footer is taken as a plain View, so any view class under that id satisfies this lookup.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new TemplateSearchAutocompleteElementBinding((RelativeLayout) rootView, footer,
          imgArrow, lCategory, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
