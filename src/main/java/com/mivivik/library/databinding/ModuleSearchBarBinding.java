/*
 * Binds the module_search_bar layout, a RelativeLayout root, to typed handles for seven children.
 * These are four ImageButtons, a plain View, a Space and an EditText. inflate builds the layout
 * and hands its root to bind. bind resolves every child by id in a fixed order. It either returns
 * a binding with all fields set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton lAudioScan;

  @NonNull
  public final ImageButton lBarcodeScan;

  /**
   * Plain View type, so whatever view class sits under this id is accepted.
   */
  @NonNull
  public final View lBottomTint;

  @NonNull
  public final ImageButton lClearSearch;

  @NonNull
  public final ImageButton lSearchAction;

  /**
   * Typed as Space, so the view under l_space_3 must be a Space.
   */
  @NonNull
  public final Space lSpace3;

  @NonNull
  public final EditText modSearchContent;

  private ModuleSearchBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton lAudioScan, @NonNull ImageButton lBarcodeScan,
      @NonNull View lBottomTint, @NonNull ImageButton lClearSearch,
      @NonNull ImageButton lSearchAction, @NonNull Space lSpace3,
      @NonNull EditText modSearchContent) {
    this.rootView = rootView;
    this.lAudioScan = lAudioScan;
    this.lBarcodeScan = lBarcodeScan;
    this.lBottomTint = lBottomTint;
    this.lClearSearch = lClearSearch;
    this.lSearchAction = lSearchAction;
    this.lSpace3 = lSpace3;
    this.modSearchContent = modSearchContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the search bar's own root rather than parent, which
    // is what bind expects. When attachToParent is true the root is added manually, so parent must
    // not be null then.
    View root = inflater.inflate(R.layout.module_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in order: audio scan, barcode scan, bottom tint, clear search, search action,
    // space, then the text field. The first null breaks out with id holding that view's id. For
    // example, if clear search is absent, the message names l_clear_search and the last three
    // views are never looked up.
    missingId: {
      id = R.id.l_audio_scan;
      ImageButton lAudioScan = ViewBindings.findChildViewById(rootView, id);
      if (lAudioScan == null) {
        break missingId;
      }

      id = R.id.l_barcode_scan;
      ImageButton lBarcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (lBarcodeScan == null) {
        break missingId;
      }

      id = R.id.l_bottom_tint;
      View lBottomTint = ViewBindings.findChildViewById(rootView, id);
      if (lBottomTint == null) {
        break missingId;
      }

      id = R.id.l_clear_search;
      ImageButton lClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (lClearSearch == null) {
        break missingId;
      }

      id = R.id.l_search_action;
      ImageButton lSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (lSearchAction == null) {
        break missingId;
      }

      id = R.id.l_space_3;
      Space lSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (lSpace3 == null) {
        break missingId;
      }

      id = R.id.mod_search_content;
      EditText modSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (modSearchContent == null) {
        break missingId;
      }

      // All seven children are non-null here. The root must be a RelativeLayout for the cast to
      // succeed.
      return new ModuleSearchBarBinding((RelativeLayout) rootView, lAudioScan, lBarcodeScan,
          lBottomTint, lClearSearch, lSearchAction, lSpace3, modSearchContent);
    }
    // Turns the int id from the failed step into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
