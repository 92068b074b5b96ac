/*
 * Wraps the view tree of the template_navigation_bar_9 layout and exposes its image button, search
 * field, line and separator as typed, non-null fields. Both inflate overloads end in bind. bind
 * can also take a tree that is already inflated. It looks up the four children in a fixed order
 * and builds the object only when all are found; otherwise it throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavigationBar9Binding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lButtonAction;

  @NonNull
  public final EditText lSearchBar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout separator;

  private TemplateNavigationBar9Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lButtonAction, @NonNull EditText lSearchBar, @NonNull View line,
      @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.lButtonAction = lButtonAction;
    this.lSearchBar = lSearchBar;
    this.line = line;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * False is passed to the inflater, so parent only supplies layout parameters. The root is added
   * afterwards only when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static TemplateNavigationBar9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_navigation_bar_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar9Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.l_button_action;
      ImageView lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_search_bar;
      EditText lSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lSearchBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null. A root that is not a
      // RelativeLayout fails this cast with a ClassCastException.
      return new TemplateNavigationBar9Binding((RelativeLayout) rootView, lButtonAction, lSearchBar,
          line, separator);
    }
    // The message names only the first absent view. For example, if the search bar is missing, the
    // line and separator are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
