/*
 * Holds typed references to the views of the template_menu_main layout: a header text, a back
 * button, a top container and header, and a ListView for content. Callers either inflate the
 * layout through one of the two inflate overloads, which both finish in bind, or call bind on a
 * view tree they already hold. bind resolves each child by id in a fixed order and returns a
 * populated binding only when all five are found, otherwise it throws naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the tree it
 * was bound to; binding a different tree needs a new bind call.
 */
public final class TemplateMenuMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lHeaderText;

  @NonNull
  public final Button lMenuGoBack;

  @NonNull
  public final FrameLayout lMenuTopContainer;

  @NonNull
  public final LinearLayout lMenuTopHeader;

  @NonNull
  public final ListView modMenuContent;

  private TemplateMenuMainBinding(@NonNull LinearLayout rootView, @NonNull TextView lHeaderText,
      @NonNull Button lMenuGoBack, @NonNull FrameLayout lMenuTopContainer,
      @NonNull LinearLayout lMenuTopHeader, @NonNull ListView modMenuContent) {
    this.rootView = rootView;
    this.lHeaderText = lHeaderText;
    this.lMenuGoBack = lMenuGoBack;
    this.lMenuTopContainer = lMenuTopContainer;
    this.lMenuTopHeader = lMenuTopHeader;
    this.modMenuContent = modMenuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: with no parent, the root gets no parent-derived layout
    // params and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMenuMainBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is reported by name.
    int id;
    // Lookups run in field order and the first null breaks out, so if both l_header_text and
    // mod_menu_content were absent the message would name l_header_text only.
    missingId: {
      id = R.id.l_header_text;
      TextView lHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderText == null) {
        break missingId;
      }

      id = R.id.l_menu_go_back;
      Button lMenuGoBack = ViewBindings.findChildViewById(rootView, id);
      if (lMenuGoBack == null) {
        break missingId;
      }

      id = R.id.l_menu_top_container;
      FrameLayout lMenuTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lMenuTopContainer == null) {
        break missingId;
      }

      id = R.id.l_menu_top_header;
      LinearLayout lMenuTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (lMenuTopHeader == null) {
        break missingId;
      }

      id = R.id.mod_menu_content;
      ListView modMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (modMenuContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new TemplateMenuMainBinding((LinearLayout) rootView, lHeaderText, lMenuGoBack,
          lMenuTopContainer, lMenuTopHeader, modMenuContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
