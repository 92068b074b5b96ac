/*
 * Ties the page_password_change layout to typed view references. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up eight required descendants by resource ID
 * and hands them, with the root cast to ConstraintLayout, to the private constructor. Because bind
 * throws at the first missing view, every field of a returned instance is non-null and fixed for
 * its lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PagePasswordChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputEditTextView pagePasswordChangeCurrentNewPassword;

  @NonNull
  public final InputEditTextView pagePasswordChangeCurrentPassword;

  @NonNull
  public final InputEditTextView pagePasswordChangeCurrentRepeatNewPassword;

  @NonNull
  public final TextView pagePasswordChangeLImportantMsg;

  @NonNull
  public final SimpleNavigationBar pagePasswordChangeModulesTop;

  @NonNull
  public final ProgressBar pagePasswordChangeProgressBar;

  @NonNull
  public final Button pagePasswordChangeSaveChanges;

  @NonNull
  public final ScrollView pagePasswordChangeScroll;

  /**
   * Private, so bind is the only way to get an instance; the non-null promise on every field rests
   * entirely on bind's checks running first.
   */
  private PagePasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputEditTextView pagePasswordChangeCurrentNewPassword,
      @NonNull InputEditTextView pagePasswordChangeCurrentPassword,
      @NonNull InputEditTextView pagePasswordChangeCurrentRepeatNewPassword,
      @NonNull TextView pagePasswordChangeLImportantMsg,
      @NonNull SimpleNavigationBar pagePasswordChangeModulesTop,
      @NonNull ProgressBar pagePasswordChangeProgressBar,
      @NonNull Button pagePasswordChangeSaveChanges, @NonNull ScrollView pagePasswordChangeScroll) {
    this.rootView = rootView;
    this.pagePasswordChangeCurrentNewPassword = pagePasswordChangeCurrentNewPassword;
    this.pagePasswordChangeCurrentPassword = pagePasswordChangeCurrentPassword;
    this.pagePasswordChangeCurrentRepeatNewPassword = pagePasswordChangeCurrentRepeatNewPassword;
    this.pagePasswordChangeLImportantMsg = pagePasswordChangeLImportantMsg;
    this.pagePasswordChangeModulesTop = pagePasswordChangeModulesTop;
    this.pagePasswordChangeProgressBar = pagePasswordChangeProgressBar;
    this.pagePasswordChangeSaveChanges = pagePasswordChangeSaveChanges;
    this.pagePasswordChangeScroll = pagePasswordChangeScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving attachToRoot false lets the inflater create LayoutParams
    // of the parent's type for the root. Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.page_password_change, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static PagePasswordChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first and breaks on null, so the block either returns a complete
    // binding or leaves id naming the first missing view. Example: if only the save button is
    // absent, six lookups succeed, id ends as R.id.page_password_change_save_changes, and the
    // scroll view is never searched.
    missingId: {
      id = R.id.page_password_change_current_new_password;
      InputEditTextView pagePasswordChangeCurrentNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeCurrentNewPassword == null) {
        break missingId;
      }

      id = R.id.page_password_change_current_password;
      InputEditTextView pagePasswordChangeCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeCurrentPassword == null) {
        break missingId;
      }

      id = R.id.page_password_change_current_repeat_new_password;
      InputEditTextView pagePasswordChangeCurrentRepeatNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeCurrentRepeatNewPassword == null) {
        break missingId;
      }

      id = R.id.page_password_change_l_important_msg;
      TextView pagePasswordChangeLImportantMsg = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeLImportantMsg == null) {
        break missingId;
      }

      id = R.id.page_password_change_modules_top;
      SimpleNavigationBar pagePasswordChangeModulesTop = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeModulesTop == null) {
        break missingId;
      }

      id = R.id.page_password_change_progress_bar;
      ProgressBar pagePasswordChangeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeProgressBar == null) {
        break missingId;
      }

      id = R.id.page_password_change_save_changes;
      Button pagePasswordChangeSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeSaveChanges == null) {
        break missingId;
      }

      id = R.id.page_password_change_scroll;
      ScrollView pagePasswordChangeScroll = ViewBindings.findChildViewById(rootView, id);
      if (pagePasswordChangeScroll == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root fails
      // here with ClassCastException even after all eight lookups have passed.
      return new PagePasswordChangeBinding((ConstraintLayout) rootView,
          pagePasswordChangeCurrentNewPassword, pagePasswordChangeCurrentPassword,
          pagePasswordChangeCurrentRepeatNewPassword, pagePasswordChangeLImportantMsg,
          pagePasswordChangeModulesTop, pagePasswordChangeProgressBar, pagePasswordChangeSaveChanges,
          pagePasswordChangeScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so the message always names exactly one ID, the first one in
    // lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
