/*
 * Gives typed access to the page_login_internal layout, whose root is a ScrollView, through four
 * child view fields. inflate builds the tree and passes its root to bind. bind resolves
 * forgot_password, modules_content_single, modules_main and page_login_internal_server_switch in
 * that order and throws NullPointerException naming the first id it cannot find. Because the
 * constructor is private and is called only after all four lookups succeed, every field of an
 * instance is non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageLoginInternalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button forgotPassword;

  @NonNull
  public final RelativeLayout modulesContentSingle;

  @NonNull
  public final LinearLayout modulesMain;

  @NonNull
  public final Switch pageLoginInternalServerSwitch;

  private PageLoginInternalBinding(@NonNull ScrollView rootView, @NonNull Button forgotPassword,
      @NonNull RelativeLayout modulesContentSingle, @NonNull LinearLayout modulesMain,
      @NonNull Switch pageLoginInternalServerSwitch) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesMain = modulesMain;
    this.pageLoginInternalServerSwitch = pageLoginInternalServerSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView itself; attaching happens
    // separately only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.page_login_internal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginInternalBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.forgot_password;
      Button forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      RelativeLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentSingle == null) {
        break missingId;
      }

      id = R.id.modules_main;
      LinearLayout modulesMain = ViewBindings.findChildViewById(rootView, id);
      if (modulesMain == null) {
        break missingId;
      }

      id = R.id.page_login_internal_server_switch;
      Switch pageLoginInternalServerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginInternalServerSwitch == null) {
        break missingId;
      }

      // Runs only when all four views were found; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new PageLoginInternalBinding((ScrollView) rootView, forgotPassword,
          modulesContentSingle, modulesMain, pageLoginInternalServerSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
