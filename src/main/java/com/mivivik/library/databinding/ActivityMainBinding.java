/*
 * Binds the activity_main layout: it finds nine child views by ID and exposes them, together with
 * the root RelativeLayout, as final fields. inflate builds the hierarchy and delegates to bind,
 * and bind can also be given a view inflated elsewhere. Any missing child stops binding with a
 * NullPointerException that names its ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clearFocusActivity;

  @NonNull
  public final ImageView draftFieldRefresh;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutRootOverlay;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout mainActivityRoot;

  @NonNull
  public final ImageView prodBadge;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView snackbarsHolder;

  @NonNull
  public final ImageView stgBadge;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clearFocusActivity, @NonNull ImageView draftFieldRefresh,
      @NonNull ImageView imageOverlay, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutRootOverlay, @NonNull RelativeLayout mainActivityRoot,
      @NonNull ImageView prodBadge, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView snackbarsHolder, @NonNull ImageView stgBadge) {
    this.rootView = rootView;
    this.clearFocusActivity = clearFocusActivity;
    this.draftFieldRefresh = draftFieldRefresh;
    this.imageOverlay = imageOverlay;
    this.layoutRoot = layoutRoot;
    this.layoutRootOverlay = layoutRootOverlay;
    this.mainActivityRoot = mainActivityRoot;
    this.prodBadge = prodBadge;
    this.progressBar = progressBar;
    this.snackbarsHolder = snackbarsHolder;
    this.stgBadge = stgBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the new root rather than parent, which
    // bind needs; the manual addView then does the attaching. attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each sets id first. If image_overlay is absent, the first
    // two lookups succeed, the break leaves id at R.id.image_overlay, and the message ends with
    // its resource name in the form package:id/image_overlay.
    missingId: {
      id = R.id.clear_focus_activity;
      LinearLayout clearFocusActivity = ViewBindings.findChildViewById(rootView, id);
      if (clearFocusActivity == null) {
        break missingId;
      }

      id = R.id.draft_field_refresh;
      ImageView draftFieldRefresh = ViewBindings.findChildViewById(rootView, id);
      if (draftFieldRefresh == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_root_overlay;
      RelativeLayout layoutRootOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootOverlay == null) {
        break missingId;
      }

      // The root itself is mainActivityRoot, so it is cast rather than searched for and has no
      // missing-ID check; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainActivityRoot = (RelativeLayout) rootView;

      id = R.id.prod_badge;
      ImageView prodBadge = ViewBindings.findChildViewById(rootView, id);
      if (prodBadge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snackbars_holder;
      RecyclerView snackbarsHolder = ViewBindings.findChildViewById(rootView, id);
      if (snackbarsHolder == null) {
        break missingId;
      }

      id = R.id.stg_badge;
      ImageView stgBadge = ViewBindings.findChildViewById(rootView, id);
      if (stgBadge == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, clearFocusActivity, draftFieldRefresh, imageOverlay, layoutRoot, layoutRootOverlay, mainActivityRoot, prodBadge, progressBar, snackbarsHolder, stgBadge);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
