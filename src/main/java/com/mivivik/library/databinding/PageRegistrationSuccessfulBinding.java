/*
 * Ties the page_registration_successful layout, whose root is a LinearLayout, to four typed
 * references: a SimpleNavigationBar, two TextViews and a Button. inflate builds the tree and
 * delegates to bind, so every entry point ends in the same checks. bind finds each view by ID and
 * passes them to the private constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageRegistrationSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleNavigationBar pagePersonalDataTopBar;

  /**
   * Message and title are both TextView, so only their IDs keep them apart; a layout that swaps
   * the IDs binds them crosswise without error.
   */
  @NonNull
  public final TextView pageRegistrationSuccessfulMessage;

  @NonNull
  public final Button pageRegistrationSuccessfulNavMain;

  @NonNull
  public final TextView pageRegistrationSuccessfulTitle;

  /**
   * Only bind calls this, after confirming all four views exist, which is what makes the NonNull
   * fields hold.
   */
  private PageRegistrationSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleNavigationBar pagePersonalDataTopBar,
      @NonNull TextView pageRegistrationSuccessfulMessage,
      @NonNull Button pageRegistrationSuccessfulNavMain,
      @NonNull TextView pageRegistrationSuccessfulTitle) {
    this.rootView = rootView;
    this.pagePersonalDataTopBar = pagePersonalDataTopBar;
    this.pageRegistrationSuccessfulMessage = pageRegistrationSuccessfulMessage;
    this.pageRegistrationSuccessfulNavMain = pageRegistrationSuccessfulNavMain;
    this.pageRegistrationSuccessfulTitle = pageRegistrationSuccessfulTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed LinearLayout to match the cast in bind, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PageRegistrationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRegistrationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only to create LayoutParams; attaching is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.page_registration_successful, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the root is already attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRegistrationSuccessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups in order. Example: if only the title is missing, the first three succeed, id
    // becomes R.id.page_registration_successful_title, and the exception names it.
    missingId: {
      id = R.id.page_personal_data_top_bar;
      SimpleNavigationBar pagePersonalDataTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataTopBar == null) {
        break missingId;
      }

      id = R.id.page_registration_successful_message;
      TextView pageRegistrationSuccessfulMessage = ViewBindings.findChildViewById(rootView, id);
      if (pageRegistrationSuccessfulMessage == null) {
        break missingId;
      }

      id = R.id.page_registration_successful_nav_main;
      Button pageRegistrationSuccessfulNavMain = ViewBindings.findChildViewById(rootView, id);
      if (pageRegistrationSuccessfulNavMain == null) {
        break missingId;
      }

      id = R.id.page_registration_successful_title;
      TextView pageRegistrationSuccessfulTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageRegistrationSuccessfulTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout, even after all four
      // lookups succeed.
      return new PageRegistrationSuccessfulBinding((LinearLayout) rootView, pagePersonalDataTopBar,
          pageRegistrationSuccessfulMessage, pageRegistrationSuccessfulNavMain,
          pageRegistrationSuccessfulTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
